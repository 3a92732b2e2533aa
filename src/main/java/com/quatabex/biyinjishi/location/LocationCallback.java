package com.quatabex.biyinjishi.location;

import com.baidu.location.BDLocation;

/**
 * Receives the one fix that LocationHelper.requestLocation asks for. Coordinates of
 * Double.MIN_VALUE mean there was no fix.
 */
public interface LocationCallback {
    void onLocation(BDLocation location);
}
