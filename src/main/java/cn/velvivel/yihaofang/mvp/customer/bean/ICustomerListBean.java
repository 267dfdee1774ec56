/*
 * Empty marker shared by the customer list row bean types.
 */
package cn.velvivel.yihaofang.mvp.customer.bean;

public interface ICustomerListBean {
}
