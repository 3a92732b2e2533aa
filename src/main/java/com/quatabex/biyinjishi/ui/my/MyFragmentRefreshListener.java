/*
 * Connects MyFragment's pull-to-refresh to loadData. finishLoading comes later from
 * MyFragmentHandlerCallback, or from loadData itself when logged out. Load-more is left empty.
 */
package com.quatabex.biyinjishi.ui.my;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class MyFragmentRefreshListener implements OnPullRefreshListener {
    final MyFragment fragment;

    MyFragmentRefreshListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fragment.loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
