/*
 * Opens the reservation confirmation screen for the deal it captured, using the context of the
 * DealsAdapter that created it.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.DealsQueryByUser;
import com.quatabex.biyinjishi.location.Navigator;

class DealsClickListener implements View.OnClickListener {
	final DealsAdapter adapter;
	final DealsQueryByUser deal;

	DealsClickListener(DealsAdapter adapter, DealsQueryByUser deal) {
		this.adapter = adapter;
		this.deal = deal;
	}

	@Override
	public void onClick(View v) {
		Navigator.openReservationConfirm(adapter.context, deal);
	}
}
