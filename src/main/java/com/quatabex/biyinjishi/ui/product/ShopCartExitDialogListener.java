/*
 * Closes the order screen on any button of the dialog this listener is attached to.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.DialogInterface;

class ShopCartExitDialogListener implements DialogInterface.OnClickListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartExitDialogListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
