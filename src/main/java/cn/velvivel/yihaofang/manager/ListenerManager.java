/*
 * Holds a single list of customer-list refresh listeners and passes a tag to each through
 * sendBroadCast, in registration order. Instances come from getInstence, which creates one on
 * first use and returns it after that.
 */
package cn.velvivel.yihaofang.manager;

import cn.velvivel.yihaofang.interfaces.ICustomerListRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    private static ListenerManager listenerManager;
    private List<ICustomerListRefreshListener> iListenerList = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstence()
    {
        if (listenerManager == null)
        {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    public void registerListener(ICustomerListRefreshListener listRefreshListener)
    {
        // A listener added twice is called twice, and each unregister removes only one copy.
        iListenerList.add(listRefreshListener);
    }

    public void unregisterListener(ICustomerListRefreshListener listRefreshListener)
    {
        if (iListenerList.contains(listRefreshListener))
            iListenerList.remove(listRefreshListener);
    }

    public void sendBroadCast(String tag)
    {
        for (ICustomerListRefreshListener listRefreshListener : iListenerList)
        {
            listRefreshListener.notifyRefresh(tag);
        }
    }
}
