/*
 * Reacts to each change in the city search box. It hides the located-city header while a query is
 * present, restores it when the box is empty, and filters the list again every time.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.tan.lib.util.StringUtils;

class CitySearchWatcher implements TextWatcher {

	final CityLocationActivity activity;

	CitySearchWatcher(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		if (StringUtils.isEmpty(charSequence.toString())) {
			activity.locatingLayout.setVisibility(View.VISIBLE);
			activity.locatingLayout.setPadding(0, 0, 0, 0);
		} else {
			activity.locatingLayout.setVisibility(View.GONE);
			// A negative top padding equal to the header's height pulls its content up by that
			// amount; for example, a 120 px header gets -120.
			int padding = -activity.locatingLayout.getHeight();
			activity.locatingLayout.setPadding(0, padding, 0, 0);
		}
		// Also called for empty text, so clearing the box filters again with an empty query.
		activity.filterCities(charSequence.toString());
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
