/*
 * Receives orientation angles that OrientationMonitor forwards after filtering out small changes.
 */
package com.quatabex.biyinjishi.sensor;

public interface OrientationCallback {
    void onAngleChanged(float angle);
}
