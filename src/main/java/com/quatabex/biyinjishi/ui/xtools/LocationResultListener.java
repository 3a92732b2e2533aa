/*
 * Receives a location fix and records whether coordinates were obtained. It then requests the
 * matching city from the server with the activity's stored longitude and latitude, whether or not
 * the fix succeeded.
 */
package com.quatabex.biyinjishi.ui.xtools;

import com.baidu.location.BDLocation;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.LocationCallback;

class LocationResultListener implements LocationCallback {

	final CityLocationActivity activity;

	LocationResultListener(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocation(BDLocation bdLocation) {
		// Double.MIN_VALUE marks a missing coordinate. On failure the previous longitude and
		// latitude are kept and still sent, and isLocating=false makes the handler show the
		// failure text.
		if (bdLocation.getLongitude() != Double.MIN_VALUE && bdLocation.getLatitude() != Double.MIN_VALUE) {
			//定位成功
			activity.longitude = bdLocation.getLongitude();
			activity.latitude = bdLocation.getLatitude();
			activity.isLocating = true;
		} else {
			activity.isLocating = false;
		}
		ApiClient.getInstance().getCityByLocation(activity.context, activity.handler, ""+activity.longitude, ""+activity.latitude);
	}
}
