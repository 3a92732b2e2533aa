/*
 * Tapping the located-city text saves activity.currentCity under the shared city cache key and
 * opens the main screen in city-switch mode.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.common.StateFlags;
import com.quatabex.biyinjishi.location.Navigator;

class SelectLocatedCityListener implements View.OnClickListener {

	final CityLocationHandler handler;

	SelectLocatedCityListener(CityLocationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// Reads currentCity at click time, so a later located-city message changes what gets
		// saved.
		ACache.get().put("PCD/ZoneCityPositioning", handler.activity.currentCity);
		Navigator.openMainSwitchCity(handler.activity.context, StateFlags.defaultState);
	}
}
