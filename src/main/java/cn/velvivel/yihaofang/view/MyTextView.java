/*
 * Compound view showing a title, a value and an optional "look more" link, inflated from a layout
 * into this RelativeLayout. XML attributes give the initial title and value, which onFinishInflate
 * applies once the children are found. The setters then update the labels, and two of them show a
 * dash in the hint color when there is no value.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

public class MyTextView extends RelativeLayout {
    private static final String TAG = "MyTextView";

    private TextView tvTitle;
    private TextView tvValue;
    private TextView tvLookMore;
    private String title;
    private String value;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.my_text_view, this, true);

        // Index 0 is read as the title and index 1 as the value, by position in the styleable
        // array.
        TypedArray attributes = Utils.getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
        title = attributes.getString(0);
        value = attributes.getString(1);
        attributes.recycle();


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvLookMore = (TextView) findViewById(R.id.tv_look_more);

        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }

        if (!TextUtils.isEmpty(value)) {
            setValueText(value);
        }

    }

    public void setTvTitleMinWidth(int minWidth) {
        tvTitle.setMinWidth(minWidth);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setValueText(String value) {
        tvValue.setText(value);
    }

    /**
     * Besides setting both labels, makes the whole row visible, undoing an earlier
     * setVisibility(GONE).
     */
    public void setText(String title, String value) {
        tvTitle.setText(title);
        tvValue.setText(value);
        setVisibility(VISIBLE);
    }

    public void setText(int titleResId, String value) {
        tvTitle.setText(titleResId);
        tvValue.setText(value);
        // Only the exact string "-" switches the value to the hint color; nothing here resets the
        // color later, so a reused row keeps it.
        if (value.equals("-")) {
            tvValue.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHint));
        }
    }

    /**
     * Runs the value through filterNo first, so null, "" and "否" all show as "-" in the hint
     * color, while any other string shows unchanged.
     */
    public void setTextAnlyze(String title, String value) {
        String s = filterNo(value);
        tvTitle.setText(title);
        tvValue.setText(s);
        if (s.equals("-")) {
            tvValue.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHint));
        }
    }

    /**
     * null, "" and "否" give "-"; any other string is returned as it is.
     */
    private String filterNo(String value) {
        if (value == null || value.toString().equals("否") || value.toString().equals("")) {
            return "-";
        }
        return value;
    }


    /**
     * Shows or hides the link; GONE also frees the space it took in the layout.
     */
    public void isLookMore(boolean show) {
        tvLookMore.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLookMoreClickListener(View.OnClickListener onClickListener) {
        tvLookMore.setOnClickListener(onClickListener);
    }

    /**
     * Sets a fixed placeholder hint on the title, which is visible only while the title text is
     * empty.
     */
    public void setTitleTextHint() {
        tvTitle.setHint("哈哈啊哈哈哈");
    }
}
