/*
 * Shows the help screen, which has a toolbar action for sending feedback, a row that opens the
 * new-user guide, and a list of common questions. Each click is routed to another activity, and
 * the feedback and guide clicks first log an analytics event through MobClickAgentUtils. The
 * question list uses a layout manager that never scrolls itself, and a tapped row opens the
 * answers screen with its position.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.HelpAndFeedBackQuestionListAdapter;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;

import com.dalvinia.common.utils.Utils;

public class HelpActivity extends BaseMvpActivity {

    private RelativeLayout rlNewGuidelines;
    private RecyclerView rvCommonProblem;
    private HelpAndFeedBackQuestionListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("", "帮助与反馈", "我要反馈");
        rlNewGuidelines = (RelativeLayout) findViewById(R.id.rl_new_guidelines);
        rvCommonProblem = (RecyclerView) findViewById(R.id.rv_common_problems);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        // Logs the "feedback" click event before opening the feedback form.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobClickAgentUtils.agentClick("feedback");
                startActivity(new Intent(HelpActivity.this, INeedFeedbackActivity.class));//我要反馈界面
            }
        });

        rlNewGuidelines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobClickAgentUtils.agentClick("guide");
                // Reuses the inherited intent, only changing its target class with setClass.
                startActivity(intent.setClass(Utils.getContext(), NewGuideActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    private void initRecyclerView() {
        adapter = new HelpAndFeedBackQuestionListAdapter();
        rvCommonProblem.setHasFixedSize(true);
        // canScrollVertically returns false, so the list never scrolls its rows on its own.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCommonProblem.setLayoutManager(manager);
        adapter.setOnRecyclerViewItemClickListener(new HelpAndFeedBackQuestionListAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                // The tapped row index travels as the "position" extra for CommonProblemsActivity.
                startActivity(intent.setClass(Utils.getContext(), CommonProblemsActivity.class)
                        .putExtra("position", position));
            }
        });
        rvCommonProblem.setAdapter(adapter);
    }
}
