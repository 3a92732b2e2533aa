/*
 * Drives paging for the seller list. A pull to refresh resets to page 1 with editMode true, and a
 * load-more advances pageNumber with editMode false. Both then reload through activity.initData.
 */
package com.quatabex.biyinjishi.ui.sellers;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class FavoriteRefreshListener implements OnPullRefreshListener {
    final FavoriteBoughtBrowseSellersActivity activity;

    FavoriteRefreshListener(FavoriteBoughtBrowseSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The page is reset before initData runs, so the request asks for the first page.
        activity.pageNumber = 1;
        activity.editMode = true;
        activity.initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Stops at the last page. For example, with totalPages 3, page 3 shows the toast, while
        // page 2 fetches page 3.
        if (activity.pageNumber >= activity.totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishLoading();
        } else {
            // The increment must happen before initData so the next page is the one requested.
            activity.pageNumber++;
            activity.editMode = false;
            activity.initData();
        }
    }
}
