/*
 * Compound view of a title label, a text input and a divider line, inflated from a layout into
 * this RelativeLayout. The attribute constructor reads title and hint from XML; onFinishInflate
 * then finds the children and applies those values.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

public class MyEditText extends RelativeLayout {
    private static final String TAG = "MyTextView";

    private TextView tvTitle;
    private EditText etInput;
    private String title;
    private String hint;
    private View line;

    public MyEditText(Context context) {
        super(context);
    }

    /**
     * Reads the two styleable values by position, 0 for title and 1 for hint, and recycles the
     * TypedArray as soon as they are copied out.
     */
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this with attachToRoot true makes the inflated children part of this layout,
        // which the findViewById calls in onFinishInflate rely on.
        LayoutInflater.from(context).inflate(R.layout.my_edit_text, this, true);

        TypedArray attributes = Utils.getContext().obtainStyledAttributes(attrs, R.styleable.MyEditText);
        title = attributes.getString(0);
        hint = attributes.getString(1);
        attributes.recycle();


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        tvTitle = (TextView) findViewById(R.id.tv_title);
        etInput = (EditText) findViewById(R.id.et_input);
        line = findViewById(R.id.line);

        // An empty or missing attribute value leaves whatever text or hint the layout itself sets.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }

        if (!TextUtils.isEmpty(hint)) {
            setHintText(hint);
        }

    }


    /**
     * The setters touch child views bound in onFinishInflate, so they need the view to have been
     * inflated from XML first.
     */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setHintText(String value) {
        etInput.setHint(value);
    }

    public void setText(String title, String value) {
        tvTitle.setText(title);
        etInput.setText(value);
    }

    public void isLineShow(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }


}
