/*
 * One-method callback; the implementer receives the tag string passed by the notifier.
 */
package cn.velvivel.yihaofang.interfaces;

/**
 * 客户列表刷新监听, 由ListenerManager通知
 */
public interface ICustomerListRefreshListener {

    void notifyRefresh(String tag);
}
