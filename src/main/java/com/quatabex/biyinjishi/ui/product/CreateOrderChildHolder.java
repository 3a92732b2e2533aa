/*
 * Caches the views of one order row, found once in CreateOrderCartAdapter.getChildView and kept as
 * the row view's tag, so recycled rows skip findViewById.
 */
package com.quatabex.biyinjishi.ui.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 订单清单条目视图持有者
 * 
 *
 */
public final class CreateOrderChildHolder {
	
	LinearLayout summaryBar;
	ImageView picture;
	TextView nameText;
	TextView specText;
	TextView subtotalText;
	TextView quantityText;
	
	TextView countText;
	TextView totalText;
	RelativeLayout productSelectLayout;
	TextView freightText;
	
	final CreateOrderCartAdapter adapter;
	
	public CreateOrderChildHolder(final CreateOrderCartAdapter adapter) {
		this.adapter = adapter;
	}
}
