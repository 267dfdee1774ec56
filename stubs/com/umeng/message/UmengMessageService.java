// Stand-in for the UMeng Push SDK's UmengMessageService (not served by any registry): the service that receives push messages.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's push message service. Each intent it is started with is one message (its
 * JSON in the "body" extra) and is passed to onMessage on the service's worker thread.
 */
public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    public abstract void onMessage(Context context, Intent intent);
}
