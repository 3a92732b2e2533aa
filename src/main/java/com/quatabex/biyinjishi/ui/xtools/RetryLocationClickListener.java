/*
 * Retry tap that CityLocationHandler attaches after a failed fix; it calls startLocating on that
 * handler's activity.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

class RetryLocationClickListener implements View.OnClickListener {

	final CityLocationHandler handler;

	RetryLocationClickListener(CityLocationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		handler.activity.startLocating();
	}
}
