/*
 * ViewGroup that places TextView chips from left to right and wraps them onto new lines, with
 * fixed 6dp gaps between chips and between lines. setLabels replaces the children with one chip
 * per item, gets each chip's text from a provider and ties each chip's click to its item and
 * index. onMeasure and onLayout walk the children with the same wrap test, so the measured size
 * matches where the chips are placed. GONE children are skipped, and the first chip on a line is
 * always placed there, even if it is wider than the space.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of small outlined label chips that wrap onto new lines. Each label keeps the data item it
 * was made from, which a label click reports.
 */
public class LabelsView extends ViewGroup {

    /**
     * Both gaps are converted to pixels once, in the constructor.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = dp(6);
        verticalSpacing = dp(6);
    }

    /**
     * Gives the text shown for one data item.
     */
    public interface LabelTextProvider<T> {
        /**
         * The chip itself is passed in as well, so a provider can style it while choosing its
         * text.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * One label per string, showing the string itself.
     */
    public void setLabels(List<String> labels) {
        // Shows each string unchanged.
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * One label per item, showing the text the provider gives for it. Replaces earlier labels.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old chips are removed before the null check, so passing null clears the view.
        removeAllViews();
        if (labels == null) {
            return;
        }
        // The loop works on a copy of the list, so changes the provider or caller makes to the
        // original during the build cannot shift items or positions.
        List<T> data = new ArrayList<>(labels);
        for (int i = 0; i < data.size(); i++) {
            final TextView label = createLabel();
            final T item = data.get(i);
            final int position = i;
            // The provider is called once per item, when the labels are built; the text does not
            // update afterwards.
            label.setText(provider.getLabelText(label, i, item));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, item, position);
                    }
                }
            });
            addView(label);
        }
    }

    private TextView createLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor("#666666"));
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(dp(6), dp(2), dp(6), dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The stroke is 1 raw pixel, not converted from dp.
        background.setStroke(1, Color.parseColor("#CCCCCC"));
        background.setCornerRadius(dp(2));
        label.setBackground(background);
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every chip goes on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // lineWidth > 0 stops the first chip on a line from wrapping. For example, with
            // maxWidth 200, spacing 12 and chips 80 wide: 80, then 80 + 12 + 80 = 172, then 172 +
            // 12 + 80 = 264 > 200, so the third chip wraps. usedWidth ends at 172 and there are
            // two lines.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth) {
                // Wraps: the finished line adds its height plus the gap below it.
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // Adds the last line; no vertical gap is added after it. With no visible chips only the
        // padding is left.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize keeps an exact size from the parent and caps the result at an at-most limit.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is measured in this view's own coordinates, inside the padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This test matches onMeasure: x past the left padding means a chip is already on this
            // line, and x already includes the gap after it.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // Adding the gap after each chip makes the next wrap test count it, just as onMeasure
            // does.
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
