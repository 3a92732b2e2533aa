/*
 * Scrolls the city list to the first city whose initial matches the letter picked in the index
 * bar.
 */
package com.quatabex.biyinjishi.ui.xtools;

import com.quatabex.biyinjishi.widget.OnTextChangedListener;

class LetterChangedListener implements OnTextChangedListener {

	final CityLocationActivity activity;

	LetterChangedListener(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(String text) {
		// The char is passed as its int code, matching the adapter's sections. A result of -1
		// means no city has that initial, so the list does not move.
		int position = activity.cityAdapter.getPositionForSection(text.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position + 1);
		}
	}
}
