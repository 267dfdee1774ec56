/*
 * A settings row with a left label, a right label and a divider line. The XML constructor inflates
 * the layout and reads two string attributes. onFinishInflate finds the children and applies the
 * non-empty attributes through the same setters that callers use later. Clicks are handled by the
 * whole row rather than a child view.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

/**
 * 自定义 Button
 */

public class SettingButton extends RelativeLayout {

    private static final String TAG = "SettingButton";
    private TextView tvLeft,tvRight;
    private View line;

    private String left,right;

    public SettingButton(Context context) {
        super(context);
    }

    public SettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this view makes tv_left, tv_right and line findable in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.setting_button, this, true);
        TypedArray typedArray = Utils.getContext().obtainStyledAttributes(attrs, R.styleable.SettingButton);
        left = typedArray.getString(0);
        right =typedArray.getString(1);
        typedArray.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvLeft =findViewById(R.id.tv_left);
        tvRight =findViewById(R.id.tv_right);
        line=findViewById(R.id.line);

        // An empty attribute keeps the layout's default text.
        if (!TextUtils.isEmpty(left)) {
            setLeftText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            setRightText(right);
        }

    }

    public void setLeftText(String title) {
        tvLeft.setText(title);
    }

    public void setLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setRightText(String value) {
        tvRight.setText(value);
    }

    public void setRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setText(String title,String value){
        tvLeft.setText(title);
        tvRight.setText(value);
    }

    /**
     * Shows or removes the line view; GONE also frees its space in the row.
     */
    public void isLookMore(boolean b){
        line.setVisibility(b?VISIBLE:GONE);
    }


    /**
     * The listener goes on this RelativeLayout, so a tap anywhere on the row triggers it.
     */
    public void addOnClickListener(OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }
}
