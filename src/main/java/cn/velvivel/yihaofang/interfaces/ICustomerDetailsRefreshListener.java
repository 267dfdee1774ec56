/*
 * One-method callback; the implementer receives the clientID string passed by the notifier.
 */
package cn.velvivel.yihaofang.interfaces;

/**
 * 客户详情刷新监听, 由DetailsListenerManager通知
 */
public interface ICustomerDetailsRefreshListener {

    void notifyDetailsRefresh(String clientID);
}
