/*
 * Opens the product page for a row's cart item, converting S_C, P_C and P_CC with Long.valueOf.
 * Any exception, such as a value that is not a number, is caught and printed, and the tap then
 * does nothing.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ShoppingCart;

class ProductDetailClickListener implements View.OnClickListener
{
	final CreateOrderCartAdapter adapter;
	final ShoppingCart data;

	ProductDetailClickListener(CreateOrderCartAdapter adapter, ShoppingCart data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View view) {
		try {
			Navigator.openProductInfo(adapter.activity.context, Long.valueOf(data.S_C), Long.valueOf(data.P_C), Long.valueOf(data.P_CC), 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
