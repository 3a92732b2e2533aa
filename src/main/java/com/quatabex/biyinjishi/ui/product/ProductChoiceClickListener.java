/*
 * Opens a list dialog of the options for one seller group when its summary bar is tapped. The
 * picked index goes to ProductChoiceDialogListener, which reads this object's products, holder,
 * position and data fields.
 */
package com.quatabex.biyinjishi.ui.product;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.quatabex.biyinjishi.model.Productdata;
import com.quatabex.biyinjishi.model.ShoppingCart;

import java.util.List;

class ProductChoiceClickListener implements View.OnClickListener
{
	final CreateOrderCartAdapter adapter;
	final List<Productdata> products;
	final CreateOrderChildHolder holder;
	final int position;
	final ShoppingCart data;

	ProductChoiceClickListener(CreateOrderCartAdapter adapter, List<Productdata> products, CreateOrderChildHolder holder, int position, ShoppingCart data) {
		this.adapter = adapter;
		this.products = products;
		this.holder = holder;
		this.position = position;
		this.data = data;
	}


	@Override
	public void onClick(View view) {
		// Each label is the name, a space, the raw double price and "元". Labels keep the order of
		// products, so a dialog index maps straight back to a list entry.
		String[] choice = new String[products.size()];
		for(int i = 0; i < products.size(); i++) {
			choice[i] = products.get(i).name + " " + products.get(i).price + "元";
		}
		// The dialog is built on the activity's context with a numeric theme resource id.
		new AlertDialog.Builder(adapter.activity.context, 2131427466)
		.setItems(choice, new ProductChoiceDialogListener(this))
		.show();
	}
}
