/*
 * Keeps one shared list of customer-details refresh listeners and passes a client ID to each of
 * them. Callers register and unregister through getInstence, and sendBroadCast calls the listeners
 * in registration order.
 */
package cn.velvivel.yihaofang.manager;

import cn.velvivel.yihaofang.interfaces.ICustomerDetailsRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DetailsListenerManager {
    private static DetailsListenerManager listenerManager;
    private List<ICustomerDetailsRefreshListener> iListenerList = new CopyOnWriteArrayList<>();

    public static DetailsListenerManager getInstence()
    {
        // The first call creates the instance, and later calls return that same instance.
        if (listenerManager == null)
        {
            listenerManager = new DetailsListenerManager();
        }
        return listenerManager;
    }

    public void registerListener(ICustomerDetailsRefreshListener listRefreshListener)
    {
        iListenerList.add(listRefreshListener);
    }

    public void unregisterListener(ICustomerDetailsRefreshListener listRefreshListener)
    {
        if (iListenerList.contains(listRefreshListener))
            iListenerList.remove(listRefreshListener);
    }

    public void sendBroadCast(String clientID)
    {
        // Iterates a snapshot of the copy-on-write list, so a listener can unregister itself
        // during the loop without a ConcurrentModificationException.
        for (ICustomerDetailsRefreshListener listRefreshListener : iListenerList)
        {
            listRefreshListener.notifyDetailsRefresh(clientID);
        }
    }
}
