/*
 * Vertical layout built in code that fills its parent and holds two grey 14sp texts. The first is
 * a title strip that stays hidden until setTitle gives it non-empty text. The second is a centred
 * hint with tall padding above and below it. Every size is given in dp and converted to pixels by
 * dp.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-list view for list adapters: an optional title above a centred hint text.
 */
public class EmptyView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvContent;

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = dp(15);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setTextColor(Color.parseColor("#999999"));
        // 15dp on both sides and 20dp on top, with no bottom padding, so the title sits right
        // above the hint.
        tvTitle.setPadding(padding, dp(20), padding, 0);
        // Shown only once a title is set.
        tvTitle.setVisibility(GONE);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#999999"));
        tvContent.setGravity(Gravity.CENTER);
        // 60dp above and below pushes the hint well clear of the title and the edges.
        tvContent.setPadding(padding, dp(60), padding, dp(60));
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the strip again, so setTitle(null) removes a title set
        // earlier.
        tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Converts dp to pixels for this screen and drops any fraction; for example, dp(15) at density
     * 3.0 gives 45.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
