/*
 * Opens the seller page for the captured seller when the seller-name text on a SellerAdapter2 card
 * is tapped, using the adapter's context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.location.Navigator;

class SellerNameClickListener implements View.OnClickListener {
	final SellerAdapter2 adapter;
	final SellerSimple seller;

	SellerNameClickListener(SellerAdapter2 adapter, SellerSimple seller) {
		this.adapter = adapter;
		this.seller = seller;
	}

	@Override
	public void onClick(View v) {
		Navigator.openSellersInfo(adapter.context, seller);
	}
}
