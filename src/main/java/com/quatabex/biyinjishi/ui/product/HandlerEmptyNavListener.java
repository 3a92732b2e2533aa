/*
 * Button handler for the empty placeholder that ShopCartMessageHandler shows after a load. It
 * opens the main screen through Navigator with argument 3, using the fragment's context.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;

class HandlerEmptyNavListener implements EmptyLayout.OnClickBtnListener
{
	final ShopCartMessageHandler handler;

	HandlerEmptyNavListener(ShopCartMessageHandler handler) {
		this.handler = handler;
	}


	@Override
	public void onClick(View view) {
		Navigator.openMainSwitchCity(handler.fragment.context, 3);
	}
}
