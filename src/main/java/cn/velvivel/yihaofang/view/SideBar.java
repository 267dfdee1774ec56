/*
 * Draws the 27 entries in equal cells over the padded height and maps each touch's Y to one of
 * those cells. The touch handler keeps the selected index in choose, tints the background while
 * the finger is down, and calls the listener and updates the TextView only when the index changes.
 * onDraw reads choose to draw that entry in its own colour and bold. Lifting or cancelling resets
 * choose to -1, clears the tint and hides the TextView.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z index (plus "#"). Touching or sliding over it reports the letter under the finger
 * and shows that letter in the given TextView while the finger is down.
 */
public class SideBar extends View {

    /**
     * Array order is cell order from the top, both for drawing and for mapping touches, so "#" is
     * the bottom cell.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textDialog;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, -1 when not touched.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 11sp is converted to pixels for the device's display metrics, so the letter size follows
        // the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        // With centre alignment, the x given to drawText is the letter's horizontal middle, so
        // getWidth()/2 centres each letter in the bar.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    /**
     * The view that shows the touched letter; it is hidden again when the finger lifts.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The cells share the padded height equally as floats; for example, a padded height of
        // 540px gives 20px per cell.
        float cellHeight = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == choose;
            paint.setColor(selected ? Color.parseColor("#3F88E8") : Color.parseColor("#666666"));
            paint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Centres each letter vertically in its cell.
            float y = getPaddingTop() + cellHeight * i + cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The cell index is the touch's fraction of the padded height times 27. For example, y=100
        // with top padding 0 and a height of 540 gives 100/540*27 = 5.0, so index 5. The cast
        // truncates toward zero, so a touch less than one cell above the top still maps to 0. A
        // zero or negative height yields -1, so no letter is picked.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // getAction is not masked, so every action other than UP and CANCEL, including DOWN and
        // MOVE, takes the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textDialog != null) {
                    textDialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                // The tint is set on every down or move event, not only when the letter changes.
                setBackgroundColor(Color.parseColor("#1A000000"));
                // Sliding within one cell leaves index equal to choose, so the listener is not
                // called again; indexes outside 0 to 26 are ignored.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true claims the gesture, so the following MOVE, UP and CANCEL events keep
        // arriving here.
        return true;
    }
}
