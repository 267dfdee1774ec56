// Stand-in for the Baidu Map SDK's LogoPosition (not served by any registry): where the map logo sits.
package com.baidu.mapapi.map;

/**
 * Places for the map logo (the SDK's own spelling).
 */
public enum LogoPosition {
    logoPostionCenterBottom
}
