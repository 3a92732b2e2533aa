/*
 * Caches the title and divider views of a seller header row for CreateOrderCartAdapter, kept as
 * the view's tag.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.widget.TextView;

/**
 * 卖家信息栏视图持有者
 * 
 *
 */
public final class CreateOrderGroupHolder {
	
	public TextView title;
	public View divider;
	
	final CreateOrderCartAdapter adapter;
	
	public CreateOrderGroupHolder(final CreateOrderCartAdapter adapter) {
		this.adapter = adapter;
	}
}
