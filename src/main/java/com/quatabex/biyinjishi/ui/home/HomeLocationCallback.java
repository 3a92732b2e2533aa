/*
 * Turns a location fix into a city lookup. When neither longitude nor latitude equals
 * Double.MIN_VALUE, both are sent as strings, longitude first, to requestLocationCity, with the
 * fragment's handler receiving the reply.
 */
package com.quatabex.biyinjishi.ui.home;

import com.baidu.location.BDLocation;

import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.LocationCallback;

class HomeLocationCallback implements LocationCallback {
    final HomeFragment fragment;

    HomeLocationCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocation(BDLocation bdLocation) {
        if (bdLocation.getLongitude() != Double.MIN_VALUE && bdLocation.getLatitude() != Double
                .MIN_VALUE) {
            ApiClient.getInstance().requestLocationCity(fragment.context, fragment.handler, bdLocation.getLongitude() + "", bdLocation
                    .getLatitude() + "");
        }
    }
}
