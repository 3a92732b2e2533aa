/*
 * Handles a seller group's settle button in ShopCartExpandableAdapter. With a null or empty
 * selection it only shows a toast. Otherwise, if ApiClient's login check passes, it opens order
 * creation with the seller code and the selected items serialized to JSON by fastjson.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ShoppingCart;

import java.util.List;

class ShopCartCheckoutListener implements View.OnClickListener
{
	final ShopCartExpandableAdapter adapter;
	/**
	 * This is null when the button sits on a row that is not its group's last, because the adapter
	 * fills the selection only on that row.
	 */
	final List selectedItems;
	final ShoppingCart cart;

	ShopCartCheckoutListener(ShopCartExpandableAdapter adapter, List selectedItems, ShoppingCart cart) {
		this.adapter = adapter;
		this.selectedItems = selectedItems;
		this.cart = cart;
	}


	@Override
	public void onClick(View view) {
		if(selectedItems == null || selectedItems.size() == 0) {
			ToastUtil.showToast("您还没有选择商品哦!");
		} else {
			if(ApiClient.getInstance().checkLogin(adapter.fragment.context)) {
				Navigator.openShopCartCreateOrder(adapter.fragment.context,
						cart.S_C, JSON.toJSONString(selectedItems));
			}
		}
	}
}
