/*
 * Pull listener for the preferable sellers list. Pull-down restarts at page 1 with hasMore true.
 * Pull-up advances one page with hasMore false until totalPages is reached.
 * PreferableSellersHandler reads hasMore when it loads or rolls back.
 */
package com.quatabex.biyinjishi.ui.sellers;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class PreferableSellersRefreshListener implements OnPullRefreshListener {

    final PreferablySellersActivity activity;

    PreferableSellersRefreshListener(PreferablySellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        // pageNumber and hasMore are both set before initData runs.
        activity.pageNumber = 1;
        activity.hasMore = true;
        activity.initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // The limit is totalPages, set from DPages. With 4 pages, pageNumber 4 stops and 3 loads
        // page 4.
        if (activity.pageNumber >= activity.totalPages) {
            ToastUtil.showLongToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            view.finishLoading();
        } else {
            activity.pageNumber++;
            // A false hasMore lets a failed reply (code 22) undo this increment.
            activity.hasMore = false;
            activity.initData();
        }
    }
}
