/*
 * Flips one row's selection and keeps isSelect and its seller's selectedBySeller list in step. It
 * then writes the cart back at its position and rebinds the list, so the icon, select-all state
 * and total refresh.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.model.ShoppingCart;

class ShopCartSelectToggleListener implements View.OnClickListener
{
	final ShopCartExpandableAdapter adapter;
	final ShoppingCart cart;
	final String groupKey;
	final int childPosition;

	ShopCartSelectToggleListener(ShopCartExpandableAdapter adapter, ShoppingCart cart, String groupKey, int childPosition) {
		this.adapter = adapter;
		this.cart = cart;
		this.groupKey = groupKey;
		this.childPosition = childPosition;
	}


	@Override
	public void onClick(View view) {
		if(cart.isSelect) {
			cart.isSelect = false;
			adapter.fragment.selectedBySeller.get(groupKey).remove(cart);
		} else {
			cart.isSelect = true;
			adapter.fragment.selectedBySeller.get(groupKey).add(cart);
		}

		adapter.fragment.cartsBySeller.get(groupKey).set(childPosition, cart);
		adapter.notifyDataSetChanged();
	}
}
