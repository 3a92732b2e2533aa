/*
 * Handles each fix from the Baidu location client. It stores the fix on the fragment as
 * lastLocation and center, and redraws the my-location marker using the heading kept in lastZoom.
 * On the fix that answers a locate request it also recentres the map. Coordinates other than
 * Double.MIN_VALUE are cached under Lat and Lon.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.util.ACache;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapLocationListener implements BDLocationListener {

    final SellersFragment owner;

    public MapLocationListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onReceiveLocation(BDLocation loc) {
        // A null fix or a null mapView returns before any fragment state changes.
        if (loc == null || owner.mapView == null) return;

        owner.lastLocation = loc;
        owner. center = new LatLng(owner. lastLocation.getLatitude(), owner. lastLocation.getLongitude());
        MyLocationData locData = new MyLocationData.Builder().accuracy(owner. lastLocation.getRadius()).direction(owner. lastZoom).latitude(owner. lastLocation.getLatitude()).longitude(owner. lastLocation.getLongitude()).build();
        owner.baiduMap.setMyLocationData(locData);

        // locating is cleared after the first fix, so later fixes update the marker but do not
        // move the camera. The locate button comes back and the progress view is hidden.
        if (owner.locating) {
            owner.locateButton.setVisibility(View.VISIBLE);
            owner.locateProgress.setVisibility(View.GONE);
            owner. animateMap(MapStatusUpdateFactory.newLatLngZoom(owner. center, owner. defaultZoom));
            owner. locating = false;
        }

        // Double.MIN_VALUE coordinates are not cached, though they were already stored and drawn
        // above.
        if (loc.getLongitude() != Double.MIN_VALUE && loc.getLatitude() != Double.MIN_VALUE) {
            ACache.get().put("Lat", loc.getLatitude() + "");
            ACache.get().put("Lon", loc.getLongitude() + "");
        }
    }
}
