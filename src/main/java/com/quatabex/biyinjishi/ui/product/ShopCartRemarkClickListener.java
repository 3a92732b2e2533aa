/*
 * On click, opens the shopping address screen with mode 1 and the activity's current
 * deliveryAddress.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class ShopCartRemarkClickListener implements View.OnClickListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartRemarkClickListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        Navigator.openShoppingAddress(activity.context, 1, activity.deliveryAddress);
    }
}
