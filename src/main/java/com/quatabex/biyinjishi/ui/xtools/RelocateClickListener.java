/*
 * Tapping the bound view restarts location lookup through the activity's startLocating.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

class RelocateClickListener implements View.OnClickListener {

	final CityLocationActivity activity;

	RelocateClickListener(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startLocating();
	}
}
