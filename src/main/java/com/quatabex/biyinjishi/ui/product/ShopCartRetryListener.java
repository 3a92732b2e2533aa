/*
 * Retry button on the error view shown by ShopCartMessageHandler's case 323; it asks the fragment
 * to request the cart again.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class ShopCartRetryListener implements EmptyLayout.OnClickBtnListener
{
	final ShopCartMessageHandler handler;

	ShopCartRetryListener(ShopCartMessageHandler handler) {
		this.handler = handler;
	}


	@Override
	public void onClick(View view) {
		handler.fragment.requestCart();
	}
}
