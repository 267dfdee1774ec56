// Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): reports a fixed device position.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Locates the device. Like an emulator's fixed location, the position comes from the Java system
 * properties {@code yihaofang.location.lat} and {@code yihaofang.location.lng} (degrees, BD-09).
 * start() and requestLocation() (while started) each deliver one fix to the registered listeners
 * on the main thread; when the properties are unset or not numbers, nothing is reported.
 */
public class LocationClient {
    private static final String PROPERTY_LAT = "yihaofang.location.lat";
    private static final String PROPERTY_LNG = "yihaofang.location.lng";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a new fix; only works while started. */
    public boolean requestLocation() {
        if (!started) {
            return false;
        }
        report();
        return true;
    }

    private void report() {
        final BDLocation location = readFixedLocation();
        if (location == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation readFixedLocation() {
        String lat = System.getProperty(PROPERTY_LAT);
        String lng = System.getProperty(PROPERTY_LNG);
        if (lat == null || lng == null) {
            return null;
        }
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                    BDLocation.TypeGpsLocation, time);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
