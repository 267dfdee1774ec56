/*
 * Wraps a status string and one CustomerDetailsInfoBean, exposed through getters only, with no
 * setters.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

public class CustomerDetailsBean implements Serializable{

    private String status;
    private CustomerDetailsInfoBean info;

    public String getStatus() {
        return status;
    }

    public CustomerDetailsInfoBean getInfo() {
        return info;
    }
}
