/*
 * Shares one registry of personal-data refresh listeners across the app. Callers register through
 * getInstence, and sendBroadCast hands the tag to each listener.
 */
package cn.velvivel.yihaofang.manager;

import cn.velvivel.yihaofang.interfaces.IPersonDataRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PersonDataListenerManager {
    private static PersonDataListenerManager listenerManager;
    private List<IPersonDataRefreshListener> iListenerList = new CopyOnWriteArrayList<>();

    public static PersonDataListenerManager getInstence()
    {
        if (listenerManager == null)
        {
            listenerManager = new PersonDataListenerManager();
        }
        return listenerManager;
    }

    public void registerListener(IPersonDataRefreshListener listRefreshListener)
    {
        iListenerList.add(listRefreshListener);
    }

    public void unregisterListener(IPersonDataRefreshListener listRefreshListener)
    {
        // Removes only the first matching entry, so one call undoes one registration.
        if (iListenerList.contains(listRefreshListener))
            iListenerList.remove(listRefreshListener);
    }

    public void sendBroadCast(String tag)
    {
        // The copy-on-write list yields a snapshot, so listeners added or removed during this loop
        // do not affect the current broadcast.
        for (IPersonDataRefreshListener listRefreshListener : iListenerList)
        {
            listRefreshListener.notifyRefresh(tag);
        }
    }
}
