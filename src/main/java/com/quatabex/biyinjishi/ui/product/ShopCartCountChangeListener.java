/*
 * Reacts to a cart row's count widget changing. It sends the new value to the server with the
 * row's P_CC and sets UC_C locally at once. It then records the row, its seller code and its
 * position on the fragment, so ShopCartMessageHandler's case 326 can write the row back into the
 * lists.
 */
package com.quatabex.biyinjishi.ui.product;

import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.ShoppingCart;
import com.quatabex.biyinjishi.widget.OnValueChangedListener;

class ShopCartCountChangeListener implements OnValueChangedListener
{
	final ShopCartExpandableAdapter adapter;
	final ShoppingCart cart;
	final String groupKey;
	final int childPosition;

	ShopCartCountChangeListener(ShopCartExpandableAdapter adapter, ShoppingCart cart, String groupKey, int childPosition) {
		this.adapter = adapter;
		this.cart = cart;
		this.groupKey = groupKey;
		this.childPosition = childPosition;
	}


	@Override
	public void onValueChanged(int value) {
		ApiClient.getInstance().updateShoppingCartCount(adapter.fragment.context, adapter.fragment.handler, cart.P_CC, "" + value);
		cart.UC_C = value;
		// The delete listener sets these same fragment fields, so whichever request started last
		// decides what the handler acts on.
		adapter.fragment.tempCart = cart;
		adapter.fragment.sellerCodeKey = groupKey;
		adapter.fragment.lastPosition = childPosition;
	}
}
