/*
 * Screen explaining how to get a branch code: the toolbar back button closes it, and tapping the
 * phone number opens a CallDialog prefilled with that number's text.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ToolbarActivity;
import cn.velvivel.yihaofang.view.CallDialog;

public class HowGetCodeActivity extends ToolbarActivity {


    private TextView tvTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarAttribute("如何获取分行码", "注册");
        initListener();
    }

    private void initListener() {
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tvTel is assigned only in initView, so initView must have run before initListener, or
        // this line throws.
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the TextView when tapped, so whatever text the layout
                // shows is the number offered for calling.
                CallDialog callDialog = new CallDialog(HowGetCodeActivity.this, tvTel.getText().toString());
                callDialog.showDialog(HowGetCodeActivity.this);
            }
        });

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_how_get_code);
    }

    @Override
    protected void initView() {
        tvTel = (TextView)getView(R.id.tv_tel);
    }

    @Override
    protected void initData() {

    }
}
