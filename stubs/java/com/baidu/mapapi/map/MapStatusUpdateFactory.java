/*
 * Nothing here adds the glide of the Baidu SDK's animated updates: animateMapStatus applies any of
 * these whole, one main-thread turn later.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's status change factory (the SDK is not served).
 */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate(current -> new MapStatus(status.target != null ? status.target : current.target, status.zoom));
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate(current -> new MapStatus(target, current.zoom));
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(target, zoom));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom + 1));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom - 1));
    }
}
