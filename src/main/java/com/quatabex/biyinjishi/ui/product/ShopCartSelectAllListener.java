/*
 * Toggles all rows of one seller from the settle bar. It first clears the seller's
 * selectedBySeller list. If selectAllIcon's tag is 0, every row is marked selected and added back;
 * with tag 1, every row is unselected and the list stays empty. The tag is parsed through string
 * concatenation, so a null tag throws NumberFormatException.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.model.ShoppingCart;

import java.util.List;

class ShopCartSelectAllListener implements View.OnClickListener
{
	final ShopCartExpandableAdapter adapter;
	final String groupKey;
	final ShopCartChildHolder holder;

	ShopCartSelectAllListener(ShopCartExpandableAdapter adapter, String groupKey, ShopCartChildHolder holder) {
		this.adapter = adapter;
		this.groupKey = groupKey;
		this.holder = holder;
	}


	@Override
	public void onClick(View view) {
		List<ShoppingCart> list = adapter.fragment.cartsBySeller.get(groupKey);
		adapter.fragment.selectedBySeller.get(groupKey).clear();
		for(int i = 0; i < list.size(); i++){
			if(Integer.parseInt(""+holder.selectAllIcon.getTag()) == 0) {
				list.get(i).isSelect = true;
				adapter.fragment.selectedBySeller.get(groupKey).add(list.get(i));
			} else {
				list.get(i).isSelect = false;
			}
		}
		adapter.notifyDataSetChanged();
	}
}
