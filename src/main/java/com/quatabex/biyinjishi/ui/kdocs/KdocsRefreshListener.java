/*
 * Pull-to-refresh callbacks for KdocsListActivity. A refresh resets to page 1 and a load-more asks
 * for the next page. Each one sets refreshing before initData, so a failed reply knows whether to
 * roll back currentPage.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class KdocsRefreshListener implements OnPullRefreshListener {
    final KdocsListActivity activity;

    KdocsRefreshListener(KdocsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.currentPage = 1;
        activity.refreshing = true;
        activity.initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Before the first reply totalPages is 0, so a load-more stops at once; on page 3 of 3 it
        // shows a toast instead of asking for page 4.
        if (activity.currentPage >= activity.totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishRefresh();
        } else {
            activity.currentPage++;
            activity.refreshing = false;
            activity.initData();
        }
    }
}
