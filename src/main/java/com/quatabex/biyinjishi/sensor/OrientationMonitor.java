/*
 * Listens to the orientation sensor and passes its first value to an OrientationCallback whenever
 * that value moves more than half a degree from the last value passed on. startListening registers
 * with the system sensor service, onSensorChanged filters and forwards each reading, and
 * stopListening unregisters. setCallback must come first, because readings go straight to the
 * callback.
 */
package com.quatabex.biyinjishi.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationMonitor implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Starts at 0, so a first reading within half a degree of 0 is not reported.
     */
    private float lastValue = 0;
    private OrientationCallback callback;

    public OrientationMonitor(Context context) {
        this.context = context;
    }

    public void startListening() {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                // Without a sensor manager or a default orientation sensor, nothing is registered
                // and no angles arrive.
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }

            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    public void stopListening() {
        if (sensorManager != null) {
            // Removes this listener from every sensor it was registered with.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) return;

            float newValue = event.values[0];

            // only report changes larger than half a degree from the last reported value:
            // starting from 0, readings 10.0, 10.4, 10.8 report 10.0 and 10.8.
            if (Math.abs(newValue - lastValue) > 0.5) {
                callback.onAngleChanged(newValue);
                lastValue = newValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
