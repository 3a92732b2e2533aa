/*
 * Opens the seller's info screen from the order screen. It builds a SellerSimple with type -1 and
 * S_C parsed from activity.sellerCode.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.location.Navigator;

class ShopCartSellerClickListener implements View.OnClickListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartSellerClickListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        try {
            SellerSimple sellerSimple = new SellerSimple();
            sellerSimple.type = -1;
            // A null or non-numeric sellerCode throws here; the catch prints it and no screen
            // opens.
            sellerSimple.S_C = Long.parseLong(activity.sellerCode);

            Navigator.openSellersInfo(activity.context, sellerSimple);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
