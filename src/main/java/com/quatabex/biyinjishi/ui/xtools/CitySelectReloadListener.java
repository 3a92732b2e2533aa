/*
 * Reload button for the region picker's error view; it calls the activity's initData again,
 * reached through the handler that created it.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class CitySelectReloadListener implements EmptyLayout.OnClickBtnListener {

	final CitySelectHandler handler;

	CitySelectReloadListener(CitySelectHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		handler.activity.initData();
	}
}
