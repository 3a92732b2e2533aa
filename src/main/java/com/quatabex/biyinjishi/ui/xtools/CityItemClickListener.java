/*
 * Saves the tapped city from the alphabetical list under the cache key "PCD/ZoneCityPositioning",
 * then opens the main screen in city-switch mode with the default state flag.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.common.StateFlags;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

class CityItemClickListener implements View.OnClickListener {

	final CityLocationAdapter adapter;

	final ZoneCitySelect city;

	CityItemClickListener(CityLocationAdapter adapter, ZoneCitySelect city) {
		this.adapter = adapter;
		this.city = city;
	}

	@Override
	public void onClick(View view) {
		// The located-city, default-city and tagged-position listeners write this same key, so the
		// last tap wins.
		ACache.get().put("PCD/ZoneCityPositioning", city);
		Navigator.openMainSwitchCity(adapter.context, StateFlags.defaultState);
	}
}
