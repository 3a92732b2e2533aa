/*
 * Empty-state button handler for ShopCartFragment that opens the main screen through Navigator
 * with argument 3, using the fragment's context.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;

class ShopCartEmptyNavListener implements EmptyLayout.OnClickBtnListener
{
	final ShopCartFragment fragment;

	ShopCartEmptyNavListener(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view) {
		Navigator.openMainSwitchCity(fragment.context, 3);
	}
}
