/*
 * Opens the seller page for the captured seller when a card's second title is tapped; it behaves
 * the same as SellerNameClickListener.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.location.Navigator;

class SellerTitleClickListener implements View.OnClickListener {
    final SellerAdapter2 adapter;
    final SellerSimple seller;

    SellerTitleClickListener(SellerAdapter2 adapter, SellerSimple seller) {
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSellersInfo(adapter.context, seller);
    }
}
