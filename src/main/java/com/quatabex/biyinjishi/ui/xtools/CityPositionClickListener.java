/*
 * Stores the city held in the clicked view's tag under the shared city cache key and opens the
 * main screen in city-switch mode.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.common.StateFlags;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

class CityPositionClickListener implements View.OnClickListener {

	final CityLocationActivity activity;

	CityPositionClickListener(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The view's tag must hold a ZoneCitySelect; a tag of any other type fails the cast.
		ACache.get().put("PCD/ZoneCityPositioning", (ZoneCitySelect) view.getTag());
		Navigator.openMainSwitchCity(activity.context, StateFlags.defaultState);
	}
}
