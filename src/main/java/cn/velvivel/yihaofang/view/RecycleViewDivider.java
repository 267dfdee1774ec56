package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a RecyclerView, drawn either from a drawable or as a solid colour of a given size.
 * In a linear list it separates the rows (VERTICAL) or the columns (HORIZONTAL); in a grid it
 * separates both the cells of a row and the rows. No divider follows the last row or column.
 * margin insets each divider line at both of its ends.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int margin;
    private Drawable divider;
    private Paint paint;
    private int dividerSize;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param drawableId  drawable drawn as the divider; its intrinsic height (or 1px) is the size
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId, int margin) {
        this.orientation = orientation;
        this.margin = margin;
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerSize = divider != null && divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
    }

    /**
     * @param dividerSize  divider thickness in pixels
     * @param dividerColor colour resource of the divider
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor, int margin) {
        this.orientation = orientation;
        this.margin = margin;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= count - ((count - 1) % spanCount + 1);
            outRect.set(0, 0, lastColumn ? 0 : dividerSize, lastRow ? 0 : dividerSize);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, position == count - 1 ? 0 : dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, position == count - 1 ? 0 : dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean grid = manager instanceof GridLayoutManager;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (grid || orientation == LinearLayoutManager.VERTICAL) {
                if (offsets.bottom > 0) {
                    // Below the child, across its width (plus the gap to its right in a grid).
                    int left = child.getLeft() - params.leftMargin + margin;
                    int right = child.getRight() + params.rightMargin + offsets.right - margin;
                    int top = child.getBottom() + params.bottomMargin;
                    drawRect(c, left, top, right, top + dividerSize);
                }
            }
            if (grid || orientation == LinearLayoutManager.HORIZONTAL) {
                if (offsets.right > 0) {
                    // Right of the child, along its height.
                    int top = child.getTop() - params.topMargin + margin;
                    int bottom = child.getBottom() + params.bottomMargin - margin;
                    int left = child.getRight() + params.rightMargin;
                    drawRect(c, left, top, left + dividerSize, bottom);
                }
            }
        }
    }

    private void drawRect(Canvas c, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) {
            return;
        }
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        } else if (paint != null) {
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
