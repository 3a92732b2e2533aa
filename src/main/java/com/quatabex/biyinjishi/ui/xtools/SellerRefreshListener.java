/*
 * Keeps the seller search list's paging state in the fragment. Pull-to-refresh resets pageNo to 1
 * and sets isRefresh; load-more advances pageNo and clears isRefresh. showSellers passes that flag
 * on to the adapter.
 */
package com.quatabex.biyinjishi.ui.xtools;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class SellerRefreshListener implements OnPullRefreshListener {
    final SellerSearchFragment fragment;

    SellerRefreshListener(SellerSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        fragment.pageNo = 1;
        fragment.isRefresh = true;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        fragment.pageNo++;
        fragment.isRefresh = false;
    }
}
