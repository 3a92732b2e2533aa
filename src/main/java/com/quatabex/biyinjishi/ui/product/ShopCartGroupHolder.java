/*
 * Caches a seller header row's title view for ShopCartExpandableAdapter, kept as the view's tag.
 */
package com.quatabex.biyinjishi.ui.product;

import android.widget.TextView;

/**
 * 卖家信息栏视图持有者
 * 
 *
 */
public final class ShopCartGroupHolder {
	public TextView title;
	
	final ShopCartFragment fragment;
	
	public ShopCartGroupHolder(final ShopCartFragment fragment) {
		this.fragment = fragment;
	}
}
