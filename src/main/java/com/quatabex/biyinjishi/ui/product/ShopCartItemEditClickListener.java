/*
 * Handles a row's edit tap by asking ApiClient to delete the row's cart entry by P_CC. Before the
 * request it records the row, its seller code and position, and the seller's sellerCarts entry on
 * the fragment. ShopCartMessageHandler's case 324 reads these to remove the row, and to remove the
 * seller entry if it has no rows left.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.ShoppingCart;

class ShopCartItemEditClickListener implements View.OnClickListener
{
	final ShopCartExpandableAdapter adapter;
	final ShoppingCart cart;
	final String groupKey;
	final int childPosition;
	final int groupPosition;

	ShopCartItemEditClickListener(ShopCartExpandableAdapter adapter, ShoppingCart cart, String groupKey, int childPosition, int groupPosition) {
		this.adapter = adapter;
		this.cart = cart;
		this.groupKey = groupKey;
		this.childPosition = childPosition;
		this.groupPosition = groupPosition;
	}


	@Override
	public void onClick(View view) {
		adapter.fragment.tempCart = cart;
		adapter.fragment.sellerCodeKey = groupKey;
		adapter.fragment.lastPosition = childPosition;
		adapter.fragment.lastCart = adapter.fragment.sellerCarts.get(groupPosition);
		ApiClient.getInstance().deleteShoppingCart(adapter.fragment.context, adapter.fragment.handler, cart.P_CC);
	}
}
