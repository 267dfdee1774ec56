package com.dalvinia.common.base;

/**
 * Delivers either a typed response or an error code with its message.
 */
public interface InfoCallback<T> {
    void onSuccess(T response);

    void onError(int code, String err_msg);
}
