/*
 * Returns true for every group click. This tells ExpandableListView the click is consumed, so
 * tapping a header never expands or collapses it.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.widget.ExpandableListView;

class ShopCartGroupClickListener implements ExpandableListView.OnGroupClickListener
{
	final ShopCartFragment fragment;

	ShopCartGroupClickListener(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
		return true;
	}
}
