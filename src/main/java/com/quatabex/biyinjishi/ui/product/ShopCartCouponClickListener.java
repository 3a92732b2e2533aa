/*
 * On click, opens the invoice information screen with mode 1 and the activity's current
 * invoiceInfo.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class ShopCartCouponClickListener implements View.OnClickListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartCouponClickListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        Navigator.openInvoiceInformation(activity.context, 1, activity.invoiceInfo);
    }
}
