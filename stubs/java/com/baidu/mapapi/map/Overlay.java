package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay (the SDK is not served): something the map draws.
 */
public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
