/*
 * Pushes each new compass angle into the map's my-location marker, reusing the last location fix
 * for position and accuracy.
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.baidu.mapapi.map.MyLocationData;
import com.quatabex.biyinjishi.sensor.OrientationCallback;

class CompassHeadingListener implements OrientationCallback {

    final SellersFragment owner;

    CompassHeadingListener(SellersFragment frag){
        owner=frag;
    }
    @Override
    public void onAngleChanged(float angle) {
        // The angle is truncated to an int and kept in lastZoom, which MapLocationListener also
        // passes as direction, so later fixes keep this heading.
        owner.lastZoom = (int) angle;
        // Before the first fix the angle is only stored, and nothing is drawn.
        if (owner.lastLocation != null) {
            MyLocationData locData = new MyLocationData.Builder().accuracy(owner.lastLocation.getRadius()).direction(owner.lastZoom).latitude(owner.lastLocation.getLatitude()).longitude(owner.lastLocation.getLongitude()).build();
            owner.baiduMap.setMyLocationData(locData);
        }
    }
}
