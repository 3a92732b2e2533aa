/*
 * Drives list paging of the sellers fragment from pull gestures. A refresh resets pageIndex to 1
 * with autoRefresh true, and load-more advances pageIndex with autoRefresh false. Both then call
 * loadMoreSellers.
 */
package com.quatabex.biyinjishi.ui.sellers;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class SellersRefreshListener implements OnPullRefreshListener {
    final SellersFragment owner;

    SellersRefreshListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        owner. pageIndex = 1;
        owner. autoRefresh = true;
        owner. loadMoreSellers();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // totalPages holds DPages from the last list response, so load-more stops at the last
        // page.
        if (owner. pageIndex >= owner. totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishRefresh();
        } else {
            // Example: pageIndex 1 of totalPages 3 moves to 2. If that request fails,
            // SellersHandler sets it back to 1.
            owner. pageIndex += 1;
            owner. autoRefresh = false;
            owner. loadMoreSellers();
        }
    }
}
