/*
 * Opens the address editor whichever dialog button is pressed, because which is ignored. It passes
 * no address to edit and mode 3.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.content.DialogInterface;

import com.quatabex.biyinjishi.model.UserDeliveryAddresses;
import com.quatabex.biyinjishi.location.Navigator;

class ShopCartAddressDialogListener implements DialogInterface.OnClickListener {
    final ShopCartCreateOrderActivity activity;

    ShopCartAddressDialogListener(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.openShopAddressEditor((Context) activity.context, (UserDeliveryAddresses) null, 3);
    }
}
