/*
 * Base broadcast receiver for search-box text changes. For an intent with action "client_search",
 * onReceive reads the "text" extra. It passes the text first to the subclass's abstract hook, then
 * to the listener if one has been added.
 */
package cn.velvivel.yihaofang.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ClientReceiver extends BroadcastReceiver {

    private OnEditTextChangedListener onEditTextChangedListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (intent.getAction().equals("client_search")) {
            //输入框的数据
            onEditTextChangedListener(intent.getStringExtra("text"));
            // The listener is optional, so the subclass hook still runs when none was added.
            if (onEditTextChangedListener != null) {
                onEditTextChangedListener.OnEditTextChanged(intent.getStringExtra("text"));
            }
        }
    }

    public void addOnEditTextChangedListener(OnEditTextChangedListener onEditTextChangedListener) {
        // Only one listener is held, so each call replaces the previous one. Passing null turns
        // listener delivery off.
        this.onEditTextChangedListener = onEditTextChangedListener;
    }

    /**
     * 输入框监听
     */
    public abstract void onEditTextChangedListener(String s);

    public interface OnEditTextChangedListener {
        void OnEditTextChanged(String s);
    }
}
