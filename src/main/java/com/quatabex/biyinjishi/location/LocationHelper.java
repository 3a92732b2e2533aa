package com.quatabex.biyinjishi.location;

import android.content.Context;

import cn.tan.lib.util.ACache;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot Baidu location: requestLocation starts the client, takes the first fix, stops, caches
 * real coordinates under "Lat" and "Lon" (as MapLocationListener does) and hands the fix on.
 */
public class LocationHelper implements BDLocationListener {
    private LocationClient client;
    private LocationCallback callback;

    /**
     * callback may be null: the fix is then only cached.
     */
    public void requestLocation(Context context, LocationCallback callback) {
        this.callback = callback;
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(this);
        client.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        client.stop();
        if (location.getLongitude() != Double.MIN_VALUE && location.getLatitude() != Double.MIN_VALUE) {
            ACache.get().put("Lat", location.getLatitude() + "");
            ACache.get().put("Lon", location.getLongitude() + "");
        }
        if (callback != null) {
            callback.onLocation(location);
        }
    }

    /**
     * The last cached fix as {latitude, longitude}; {Double.MIN_VALUE, Double.MIN_VALUE} before
     * the first one.
     */
    public double[] getLastLocation() {
        String lat = ACache.get().getAsString("Lat");
        String lon = ACache.get().getAsString("Lon");
        if (lat == null || lon == null) {
            return new double[]{Double.MIN_VALUE, Double.MIN_VALUE};
        }
        return new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
    }
}
