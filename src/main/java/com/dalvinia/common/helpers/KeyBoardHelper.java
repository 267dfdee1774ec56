/*
 * A global-layout listener on the decor view recomputes the keyboard height after each layout as
 * the root view's height minus the bottom of the visible frame. keyBoardHeight keeps the last
 * value, so the listener is called only on a change: OnKeyBoardPop gets the new height, and
 * OnKeyBoardClose gets the height before closing. onCreate and onDestory add and remove that same
 * listener object, so they must be called as a pair.
 */
package com.dalvinia.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘弹出/收起监听: 比较activity的decorView可见区域与整个窗口的高度差.
 * 在onCreate()后开始监听, onDestory()后停止.
 */
public class KeyBoardHelper {

    private Activity activity;
    private OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener;
    /**
     * 当前软键盘高度, 0表示收起
     */
    private int keyBoardHeight = 0;

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decorView = activity.getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int rootHeight = decorView.getRootView().getHeight();
            // For example, a 1920px root with a visible bottom of 1080 gives 840, which is
            // reported as a keyboard. A 126px gap is below 1920/4 = 480 and becomes 0.
            int height = rootHeight - rect.bottom;
            // A small gap is the navigation bar, not a keyboard.
            if (height < rootHeight / 4) {
                height = 0;
            }
            // A steady keyboard returns here on every layout. A change from one nonzero height to
            // another calls OnKeyBoardPop again.
            if (height == keyBoardHeight) {
                return;
            }
            int oldHeight = keyBoardHeight;
            // The stored height is updated even with no listener set, so a listener added later
            // hears only later changes.
            keyBoardHeight = height;
            if (onKeyBoardStatusChangeListener != null) {
                if (height > 0) {
                    onKeyBoardStatusChangeListener.OnKeyBoardPop(height);
                } else {
                    onKeyBoardStatusChangeListener.OnKeyBoardClose(oldHeight);
                }
            }
        }
    };

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void onDestory() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener) {
        this.onKeyBoardStatusChangeListener = onKeyBoardStatusChangeListener;
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showKeyboard(EditText editText) {
        // showSoftInput acts on the focused view, so focus is requested first.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface OnKeyBoardStatusChangeListener {

        /**
         * 软键盘弹出
         */
        void OnKeyBoardPop(int keyBoardheight);

        /**
         * 软键盘收起
         */
        void OnKeyBoardClose(int oldKeyBoardheight);
    }
}
