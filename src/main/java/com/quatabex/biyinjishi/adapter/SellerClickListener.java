/*
 * Click handler for the store block in SellerAdapter rows that keeps the adapter and the bound
 * SellerSimple. On click it opens that store's details through Navigator with the adapter's
 * context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SellerSimple;

/**
 * 商铺点击事件
 */
class SellerClickListener implements View.OnClickListener {
    private final SellerAdapter owner;
    private final SellerSimple seller;

    SellerClickListener(SellerAdapter owner, SellerSimple seller) {
        this.owner = owner;
        this.seller = seller;
    }

    @Override
    public void onClick(View view) {
        Navigator.openSellersInfo(owner.context, seller);
    }
}
