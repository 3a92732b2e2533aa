/*
 * Submit button of the order screen; each tap calls activity.submitOrder.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

class ShopCartSubmitClickListener implements View.OnClickListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartSubmitClickListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
