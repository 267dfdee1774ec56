/*
 * Holds a phone and id fixed at construction; no accessors expose or change them.
 */
package cn.velvivel.yihaofang.mvp.personal.bean;

public class RequestUpdatePhoneBean {

    private String phone;
    private String id;

    public RequestUpdatePhoneBean(String phone, String id) {
        this.phone = phone;
        this.id = id;
    }


}
