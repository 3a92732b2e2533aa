/*
 * Opens the product page for a cart row by converting its S_C, P_C and P_CC with Long.valueOf. Any
 * exception, such as a value that is not a number, is caught and printed, so the tap is ignored.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ShoppingCart;

class ShopCartItemDetailClickListener implements View.OnClickListener
{
	final ShopCartExpandableAdapter adapter;
	final ShoppingCart cart;

	ShopCartItemDetailClickListener(ShopCartExpandableAdapter adapter, ShoppingCart cart) {
		this.adapter = adapter;
		this.cart = cart;
	}


	@Override
	public void onClick(View view) {
		try {
			Navigator.openProductInfo(adapter.fragment.context, Long.valueOf(cart.S_C),
					Long.valueOf(cart.P_C), Long.valueOf(cart.P_CC), 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
