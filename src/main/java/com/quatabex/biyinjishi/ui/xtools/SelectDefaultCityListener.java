/*
 * Tapping the fail layout saves activity.currentCity under the shared city cache key and opens the
 * main screen in city-switch mode.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.common.StateFlags;
import com.quatabex.biyinjishi.location.Navigator;

class SelectDefaultCityListener implements View.OnClickListener {

	final CityLocationHandler handler;

	SelectDefaultCityListener(CityLocationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// currentCity is read at click time, after CityLocationHandler stored it with the
		// located-city message.
		ACache.get().put("PCD/ZoneCityPositioning", handler.activity.currentCity);
		Navigator.openMainSwitchCity(handler.activity.context, StateFlags.defaultState);
	}
}
