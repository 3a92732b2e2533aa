/*
 * Shows the order-payment layout when created; initView has an empty body, so no views are looked
 * up or wired here.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

public class ShopCartOrderPayActivity extends BaseActivity
{


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_order_pay);
	}

	@Override
	public void initView()
	{
		
	}
}
