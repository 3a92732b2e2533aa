/*
 * Row click handler the adapter sets when selectMode is 0: it starts the order screen through the
 * list activity, passing type 1 and the row's address under the key UserDeliveryAddresses, so that
 * screen receives the picked address.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.Intent;
import android.view.View;

import com.quatabex.biyinjishi.model.UserDeliveryAddresses;
import com.quatabex.biyinjishi.ui.product.ShopCartCreateOrderActivity;

// 选择并返回
class AddressItemClickListener implements View.OnClickListener{
    final AddressListAdapter adapter;
    final UserDeliveryAddresses address;

    AddressItemClickListener(AddressListAdapter adapter, UserDeliveryAddresses address){
        this.adapter=adapter;
        this.address=address;
    }
    @Override
    public void onClick(View v) {
        // 返回到订单生成界面
        Intent intent=new Intent(adapter.context,ShopCartCreateOrderActivity.class);

        intent.putExtra("type",1);
        intent.putExtra("UserDeliveryAddresses",address);
        adapter.activity.startActivity(intent);


    }
}
