/*
 * Action-bar button handler on the address list that opens the address editor with a null address
 * and flag 1, the same call the empty-list button makes.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.Context;
import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

class AddAddressClickListener implements ActionBarWidget.OnButtonClickListener{

    final ShoppingAddressActivity activity;
    AddAddressClickListener(ShoppingAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // 新建地址
        Navigator.openShopAddressEditor((Context) activity.context,(UserDeliveryAddresses) null,1);
    }
}
