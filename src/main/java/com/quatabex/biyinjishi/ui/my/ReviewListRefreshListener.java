/*
 * Drives ReviewListFragment's paging from pull gestures by setting pageIndex and refreshing before
 * each loadData call.
 */
package com.quatabex.biyinjishi.ui.my;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class ReviewListRefreshListener implements OnPullRefreshListener {
    final ReviewListFragment fragment;

    ReviewListRefreshListener(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        // Pull-to-refresh starts over at page 1 and marks the load as a refresh.
        fragment.pageIndex = 1;
        fragment.refreshing = true;
        fragment.loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // With totalPages 3, a load-more from page 3 stops here with a toast. Before the first
        // reply totalPages is 0, so it stops at once. The spinner is ended here because no request
        // follows.
        if (fragment.pageIndex >= fragment.totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            layout.finishLoading();
        } else {
            fragment.pageIndex++;
            fragment.refreshing = false;
            fragment.loadData();
        }
    }
}
