/*
 * Pull listener for the store comment list. Pull-down resets to page 1 with hasMore true. Pull-up
 * moves one page forward with hasMore false while pages remain, then calls initData.
 */
package com.quatabex.biyinjishi.ui.sellers;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class StoreCommendRefreshListener implements OnPullRefreshListener {

    final MoreStoreCommendActivity activity;

    StoreCommendRefreshListener(MoreStoreCommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        activity.pageNumber = 1;
        activity.hasMore = true;
        activity.initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // With totalPages 2, pageNumber 1 loads page 2, and pageNumber 2 shows the toast and only
        // releases the layout.
        if (activity.pageNumber >= activity.totalPages) {
            ToastUtil.showLongToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            view.finishLoading();
        } else {
            activity.pageNumber++;
            activity.hasMore = false;
            activity.initData();
        }
    }
}
