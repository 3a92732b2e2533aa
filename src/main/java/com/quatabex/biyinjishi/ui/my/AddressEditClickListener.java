/*
 * Edit-icon handler for a list row: each row gets its own instance bound to that row's address,
 * and a click opens the editor with that address and flag 2 through the adapter's context.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

class AddressEditClickListener implements View.OnClickListener{
    final AddressListAdapter adapter;
    final UserDeliveryAddresses address;

    AddressEditClickListener(AddressListAdapter adapter,UserDeliveryAddresses address){
        this.adapter=adapter;
        this.address=address;
    }
    @Override
    public void onClick(View v) {
        // 编辑地址，启动编辑界面
        Navigator.openShopAddressEditor(adapter.context,address,2);

    }
}
