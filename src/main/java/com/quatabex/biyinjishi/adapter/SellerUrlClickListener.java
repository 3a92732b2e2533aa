/*
 * Opens the seller's B_URL in a browser through IntentUtil, using the SellerAdapter2 context; it
 * is attached to the whole card.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import cn.tan.lib.util.IntentUtil;

import com.quatabex.biyinjishi.model.SellerSimple;

class SellerUrlClickListener implements View.OnClickListener {
    final SellerAdapter2 adapter;
    final SellerSimple seller;

    SellerUrlClickListener(SellerAdapter2 adapter, SellerSimple seller) {
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.showBrowser(adapter.context, seller.B_URL);
    }
}
