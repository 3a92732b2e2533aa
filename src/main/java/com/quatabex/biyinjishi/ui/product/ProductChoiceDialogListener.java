/*
 * Applies the option picked in the dialog opened by ProductChoiceClickListener. It updates the
 * tapped row's text, records the choice at the group position in the activity's freightList and
 * selectedProducts, and then asks the activity to recompute its total.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.DialogInterface;

import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.model.ProductsFreight;

class ProductChoiceDialogListener implements DialogInterface.OnClickListener
{
	final ProductChoiceClickListener parent;

	ProductChoiceDialogListener(ProductChoiceClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int position) {
		// A price of zero or less shows the fixed text "快递包邮" instead of a price.
		if(parent.products.get(position).price > 0) {
			parent.holder.freightText.setText(parent.products.get(position).name + "  " + StringUtils.doubleTwoDecimalPlaces(parent.products.get(position).price) + "元");
		} else {
			parent.holder.freightText.setText("快递包邮");
		}
		// The freightList entry pairs the row's P_C with the chosen code. set() needs an existing
		// slot at this position, or it throws IndexOutOfBoundsException.
		parent.adapter.activity.freightList.set(parent.position, new ProductsFreight(parent.data.P_C, parent.products.get(position).code));
		parent.adapter.activity.selectedProducts.set(parent.position, parent.products.get(position));
		parent.adapter.activity.refreshTotal();
	}
}
