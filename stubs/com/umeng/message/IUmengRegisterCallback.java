// Stand-in for the UMeng Push SDK's IUmengRegisterCallback (not served by any registry): hears the push registration result.
package com.umeng.message;

/**
 * Callback of PushAgent.register.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
