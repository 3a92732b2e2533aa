package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (the SDK is not served; there is no device to
 * locate). The position it reports comes from the Java system property "baidu.location":
 * "latitude,longitude" or "latitude,longitude,radius in metres"; "none" reports no fix. Unset, it
 * is "39.982684,116.31739", the Beijing point the app itself falls back on. Fixes reach the
 * listeners on the main thread, after the call that asks for them has returned: one after start(),
 * then one per scan span while started, and one per requestLocation().
 */
public class LocationClient {

    public static final String SETTING = "baidu.location";
    public static final String DEFAULT_LOCATION = "39.982684,116.31739";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) {
            handler.post(this::report);
        }
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = new BDLocation();
        String setting = System.getProperty(SETTING, DEFAULT_LOCATION).trim();
        if (!setting.equals("none")) {
            String[] parts = setting.split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            if (parts.length > 2) {
                location.setRadius(Float.parseFloat(parts[2].trim()));
            }
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
