/*
 * Contract for an MVP view to show a loading message, stop it and show error text.
 */
package com.dalvinia.common.base;

/**
 * MVP View接口
 */

public interface BaseView<T> {

    void showLoading(String message);

    void stopLoading();

    void showErrorTip(String msg);

}
