/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen, using a layout
 * resource. The title is optional, each item gets its own tappable text row built when the dialog
 * is shown, and a cancel row closes it. The constructor only stores its inputs; the dialog is
 * built in showDialog. onItemClickedListener is read when a row is tapped, so it can be set or
 * replaced even after the dialog is showing.
 */
package cn.velvivel.yihaofang.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import java.util.List;

/**
 * Bottom sheet with an optional title, one row per item and a cancel row. Tapping an item reports
 * its position and closes the sheet.
 */
public class CommonDialog {

    private final Context context;
    private final String title;
    private final List<String> items;
    /**
     * Optional; while it is null, tapping an item only closes the dialog.
     */
    private OnItemClickedListener onItemClickedListener;

    /**
     * @param title shown above the items; null or empty shows no title
     */
    public CommonDialog(Context context, String title, List<String> items) {
        this.context = context;
        this.title = title;
        this.items = items;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void showDialog() {
        // A new Dialog is created on each call, so calling showDialog twice puts two sheets on
        // screen.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.views_dialog_common, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_common_title);
        LinearLayout llItems = (LinearLayout) view.findViewById(R.id.ll_common_items);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_common_cancel);

        // A null or empty title removes the title view from the layout entirely, so it takes up no
        // space.
        if (title == null || title.length() == 0) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // Each row is 50dp tall, converted to pixels; on a screen with density 2.0 that gives 100
        // px.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            // A 1 px separator goes before each row, except before the first row when there is no
            // title, so separators only fall between visible entries. With a title and 3 items
            // there are three separators; without a title there are two.
            if (i > 0 || tvTitle.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#EEEEEE"));
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tvItem = new TextView(context);
            tvItem.setText(items.get(i));
            tvItem.setTextColor(Color.parseColor("#333333"));
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvItem.setGravity(Gravity.CENTER);
            // The loop index is copied into a final local so each click listener reports its own
            // row.
            final int position = i;
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the listener can safely
                    // open another dialog.
                    dialog.dismiss();
                    if (onItemClickedListener != null) {
                        // position is the row's index in items, starting at 0.
                        onItemClickedListener.onItemClicked(position);
                    }
                }
            });
            llItems.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // Cancel only dismisses the dialog; the listener is not called.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show through, and
            // the attributes below make the sheet full width at the bottom, only as tall as its
            // content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        dialog.show();
    }
}
