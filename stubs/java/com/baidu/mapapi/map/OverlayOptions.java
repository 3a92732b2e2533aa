package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay options (the SDK is not served).
 */
public abstract class OverlayOptions {

    abstract Overlay create();
}
