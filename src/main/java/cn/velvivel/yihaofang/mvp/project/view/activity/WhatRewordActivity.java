/*
 * Shows award details by choosing a text template from the look and deal flags and filling its
 * placeholder tokens with values from the intent extras.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.utils.StringUtils;

public class WhatRewordActivity extends BaseMvpActivity {
    private Intent intent;
    private int lookSet, dealSet, type;
    private String toLook;
    private String toDeal;
    private String toLookTime;
    private String toDealTime;
    private TextView tvWhatAward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_what_reword;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        tvWhatAward = ((TextView) findViewById(R.id.tv_what_reword));
    }

    @Override
    protected void initData() {
        intent = getIntent();
        lookSet = intent.getIntExtra("lookSet", 0);
        dealSet = intent.getIntExtra("dealSet", 0);
        toLook = intent.getStringExtra("ToLook");
        toDeal = intent.getStringExtra("ToDeal");
        toLookTime = intent.getStringExtra("ToLookTime");
        toDealTime = intent.getStringExtra("ToDealTime");
        type = intent.getIntExtra("type", 0);
        setToolbarTitle("   ", "奖项详情", "");
        // A template is chosen only when exactly one of the two flags equals 1. When both or
        // neither equal 1, the text stays as the layout set it.
        if (dealSet != 1 && lookSet == 1) {//只设了带看
            tvWhatAward.setText(R.string.what_reword_look);
        } else if (dealSet == 1 && lookSet != 1) {//只设了成交
            tvWhatAward.setText(R.string.what_reword_deal);
        }
        // lf_award and cj_award are replaced using StringUtils.getAward, and lf_time and cj_time
        // using StringUtils.getString. Tokens that are not in the chosen text are left as they
        // are.
        String aa = tvWhatAward.getText().toString().replace("lf_award", StringUtils.getAward(toLook)).
                replace("lf_time", StringUtils.getString(toLookTime)).replace("cj_award", StringUtils.getAward(toDeal)).
                replace("cj_time", StringUtils.getString(toDealTime));
        tvWhatAward.setText(aa);
    }

    @Override
    public void onClick(View v) {

    }
}
