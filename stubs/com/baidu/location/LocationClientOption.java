// Stand-in for the Baidu Location SDK's LocationClientOption (not served by any registry): settings of a LocationClient.
package com.baidu.location;

/**
 * Location request settings. The app uses the defaults (one fix per start or request).
 */
public class LocationClientOption {

    public LocationClientOption() {
    }
}
