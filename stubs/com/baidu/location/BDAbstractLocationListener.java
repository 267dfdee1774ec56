// Stand-in for the Baidu Location SDK's BDAbstractLocationListener (not served by any registry): receives location fixes.
package com.baidu.location;

/**
 * Listener registered on a LocationClient; called on the main thread with each fix.
 */
public abstract class BDAbstractLocationListener {

    public BDAbstractLocationListener() {
    }

    public abstract void onReceiveLocation(BDLocation location);
}
