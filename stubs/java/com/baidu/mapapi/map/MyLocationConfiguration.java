package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's location layer settings (the SDK is not served).
 */
public class MyLocationConfiguration {

    public enum LocationMode { NORMAL }

    final BitmapDescriptor customMarker;

    /** The stand-in draws the marker in the normal mode only, and without a direction. */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.customMarker = customMarker;
    }
}
