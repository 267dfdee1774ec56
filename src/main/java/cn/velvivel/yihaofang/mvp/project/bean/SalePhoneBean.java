/*
 * Holds a single sales phone number string, read-only and Serializable.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import java.io.Serializable;

public class SalePhoneBean implements Serializable {
    private String saleUserPhone;

    public String getSaleUserPhone() {
        return saleUserPhone;
    }
}
