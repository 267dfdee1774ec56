/*
 * Base broadcast receiver that calls the subclass's update() for each intent whose action is
 * "changeCompany". Every other action is ignored.
 */
package cn.velvivel.yihaofang.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class RefreshCompanyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("changeCompany")) {
            //刷新界面
            update();
        }
    }

    /**
     * 刷新界面
     */
    public abstract void update();

}
