/*
 * Connects pull gestures to the home fragment. A pull resets page to 1 and sets refreshing, a
 * load-more advances page and clears refreshing, and both then request data again through
 * loadCachedCity.
 */
package com.quatabex.biyinjishi.ui.home;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class PullRefreshListener implements OnPullRefreshListener {
    final HomeFragment fragment;

    PullRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fragment.page = 1;
        fragment.refreshing = true;
        fragment.loadCachedCity();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        fragment.page = fragment.page + 1;
        fragment.refreshing = false;
        fragment.loadCachedCity();
    }
}
