package com.dalvinia.common.base;

/**
 * Application lifecycle hooks for create, terminate, low memory and trim memory, with the trim
 * level passed through.
 */
public interface ApplicationDelegate {

    void onCreate();
    void onTerminate();
    void onLowMemory();
    void onTrimMemory(int level);

}
