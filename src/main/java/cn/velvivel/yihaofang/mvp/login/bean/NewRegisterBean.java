/*
 * Serializable code, msg and NewLoginBean payload, read through getters only; serializing it
 * relies on NewLoginBean also being Serializable.
 */
package cn.velvivel.yihaofang.mvp.login.bean;

import java.io.Serializable;

public class NewRegisterBean implements Serializable {

    private int code;
    private String msg;
    private NewLoginBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public NewLoginBean getData() {
        return data;
    }
}
