/*
 * Same shape as the commission wrapper: a status string plus a CustomerDetailsInfoBean, exposed
 * only through getters.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

import java.io.Serializable;

public class CustomerInDealDetailBean implements Serializable {
    private String status;
    private CustomerDetailsInfoBean info;

    public String getStatus() {
        return status;
    }

    public CustomerDetailsInfoBean getInfo() {
        return info;
    }
}
