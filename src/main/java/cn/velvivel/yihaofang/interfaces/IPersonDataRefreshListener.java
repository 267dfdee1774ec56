/*
 * One-method callback; the implementer receives the tag string passed by the notifier.
 */
package cn.velvivel.yihaofang.interfaces;

/**
 * 个人资料刷新监听, 由PersonDataListenerManager通知
 */
public interface IPersonDataRefreshListener {

    void notifyRefresh(String tag);
}
