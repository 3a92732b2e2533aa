/*
 * Drives paging for the fragment's pull-to-refresh layout. A pull-down restarts at page 1, and a
 * pull-up asks for the next page until pageIndex reaches totalPages.
 */
package com.quatabex.biyinjishi.ui.product;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class RefreshListener implements OnPullRefreshListener {
    final ProductFragment owner;

    RefreshListener(ProductFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        owner.pageIndex = 1;
        owner.refreshing = true;
        owner.requestProducts();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Example: totalPages 3 and pageIndex 3 shows the toast and stops the loading indicator.
        // totalPages 0 blocks load-more the same way.
        if (owner.pageIndex >= owner.totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishLoading();
        } else {
            owner.pageIndex++;
            owner.refreshing = false;
            owner.requestProducts();
        }
    }
}
