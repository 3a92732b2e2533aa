/*
 * Pull-to-refresh hook for ShopCartFragment. A refresh calls loadingComplete and then
 * loadCartIfLoggedIn; pulling to load more does nothing.
 */
package com.quatabex.biyinjishi.ui.product;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class ShopCartRefreshListener implements OnPullRefreshListener
{
	final ShopCartFragment fragment;

	ShopCartRefreshListener(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		fragment.loadingComplete();
		fragment.loadCartIfLoggedIn();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}
}
