/*
 * Shows one common question and its answer, picked by the "position" extra from two parallel
 * string arrays.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.utils.StringUtils;

/**
 * 描述：常见问题回答界面
 */
public class CommonProblemsActivity extends BaseMvpActivity {
    private TextView tvQuestion;
    private TextView tvAnswer;
    private int position;
    private String[] questionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_pronlems;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
       tvQuestion = (TextView) findViewById(R.id.tv_question);
       tvAnswer = (TextView) findViewById(R.id.tv_answer);
    }

    @Override
    protected void initData() {
        setToolbarTitle("", "常见问题", "");
        // Position defaults to 0 when the extra is absent. It indexes both question_list and
        // answer, so it must lie within both arrays or the lookup throws
        // ArrayIndexOutOfBoundsException.
        position = getIntent().getIntExtra("position",0);
        questionList = StringUtils.getArray(R.array.question_list);
        // The two arrays must stay in the same order so that each question gets its own answer.
        tvQuestion.setText(questionList[position]);
        tvAnswer.setText(StringUtils.getArray(R.array.answer)[position]);
    }

    @Override
    public void onClick(View v) {

    }
}
