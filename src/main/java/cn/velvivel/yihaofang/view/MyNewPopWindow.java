package cn.velvivel.yihaofang.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow showing a given content view at a given size.
 */
public class MyNewPopWindow extends PopupWindow {

    public MyNewPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
