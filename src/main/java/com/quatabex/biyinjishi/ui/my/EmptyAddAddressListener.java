/*
 * Button handler of the empty-list state: it opens the address editor with a null address and flag
 * 1, reaching the activity's context through the AddressListHandler that created it.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.Context;
import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

class EmptyAddAddressListener implements EmptyLayout.OnClickBtnListener{
    final AddressListHandler parent;
    EmptyAddAddressListener(AddressListHandler parent){
        this.parent=parent;
    }
    @Override
    public void onClick(View view) {
        Navigator.openShopAddressEditor((Context) parent.activity.context,(UserDeliveryAddresses) null,1);
    }
}
