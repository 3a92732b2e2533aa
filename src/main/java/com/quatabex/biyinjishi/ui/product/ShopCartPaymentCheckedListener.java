/*
 * Stores the code of the chosen payment in activity.paymentCode. checkedId is used as an index
 * into payments, so the radio buttons' ids must match positions in that list.
 */
package com.quatabex.biyinjishi.ui.product;

import android.widget.RadioGroup;

import com.quatabex.biyinjishi.model.Payment;

class ShopCartPaymentCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartPaymentCheckedListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.paymentCode = ((Payment) activity.payments.get(checkedId)).code;
    }
}
