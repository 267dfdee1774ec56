// Stand-in for hongyangAndroid's TagFlowLayout (not served by any registry): a FlowLayout of clickable tags.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one view per adapter tag in wrapping rows. A click on a tag goes to the
 * OnTagClickListener; a click elsewhere on the layout goes to its own OnClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;
    private float upX = -1, upY = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Replaces the tags with the adapter's; tags without layout params get 5dp margins. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        int margin = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(lp);
            }
            addView(tag);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        int position = upX < 0 ? -1 : findTag((int) upX, (int) upY);
        upX = upY = -1;
        if (position < 0) {
            return super.performClick();
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(getChildAt(position), position, this);
        }
        return true;
    }

    private int findTag(int x, int y) {
        Rect bounds = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(bounds);
            if (child.getVisibility() == VISIBLE && bounds.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
