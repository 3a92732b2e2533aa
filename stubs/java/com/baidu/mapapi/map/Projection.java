package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's projection (the SDK is not served): Web Mercator with 256-pixel
 * tiles, the map's centre at the middle of the map view, on the map view's own pixel coordinates.
 */
public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return fromViewLocation(point.x, point.y);
    }

    LatLng fromViewLocation(float x, float y) {
        MapStatus status = map.getStatus();
        double size = worldSize(status);
        double worldX = worldX(status.target.longitude) + (x - map.view.getWidth() / 2f) / size;
        double worldY = worldY(status.target.latitude) + (y - map.view.getHeight() / 2f) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
        return new LatLng(latitude, worldX * 360 - 180);
    }

    /** Returns {x, y} in the map view. */
    float[] toViewLocation(LatLng position) {
        MapStatus status = map.getStatus();
        double size = worldSize(status);
        double x = map.view.getWidth() / 2f + (worldX(position.longitude) - worldX(status.target.longitude)) * size;
        double y = map.view.getHeight() / 2f + (worldY(position.latitude) - worldY(status.target.latitude)) * size;
        return new float[]{(float) x, (float) y};
    }

    private static double worldSize(MapStatus status) {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
