package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's control settings (the SDK is not served).
 */
public class UiSettings {

    /** The stand-in map draws no compass. */
    public void setCompassEnabled(boolean enabled) {
    }
}
