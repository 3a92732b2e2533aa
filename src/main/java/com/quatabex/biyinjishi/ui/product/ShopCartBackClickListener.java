/*
 * Handles ShopCartFragment's action-bar back button. It sets the fragment's isLoading flag, hides
 * the keyboard through InputUtil, and finishes the host activity, in that order.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.util.InputUtil;

class ShopCartBackClickListener implements ActionBarWidget.OnButtonClickListener
{
	final ShopCartFragment fragment;

	ShopCartBackClickListener(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view) {
		fragment.isLoading = true;
		InputUtil.getInstance(fragment.context).hideKeyboard();
		fragment.context.finish();
	}
}
