/*
 * Reload button for the city-location screen's error view; tapping it calls the activity's
 * initData again.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class ReloadClickListener implements EmptyLayout.OnClickBtnListener {

	final CityLocationActivity activity;

	ReloadClickListener(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initData();
	}
}
