/*
 * Empty-state button handler for ShopCartFragment that opens the login screen through Navigator
 * with the fragment's context.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;

class ShopCartLoginEmptyListener implements EmptyLayout.OnClickBtnListener
{
	final ShopCartFragment fragment;

	ShopCartLoginEmptyListener(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view) {
		Navigator.openLogin(fragment.context);
	}
}
