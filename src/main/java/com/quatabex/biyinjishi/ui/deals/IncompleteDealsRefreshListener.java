/*
 * Pull-to-refresh callbacks for IncompleteDealsFragment. A refresh resets to page 1 and a
 * load-more asks for the next page. Each one sets refreshing before loadData, so a failure knows
 * whether currentPage must be rolled back.
 */
package com.quatabex.biyinjishi.ui.deals;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class IncompleteDealsRefreshListener implements OnPullRefreshListener {
    final IncompleteDealsFragment fragment;

    IncompleteDealsRefreshListener(IncompleteDealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fragment.currentPage = 1;
        fragment.refreshing = true;
        fragment.loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Before any reply totalPages is 0, so a load-more stops at once; on page 2 of 2 it shows
        // a toast instead of asking for page 3.
        if (fragment.currentPage >= fragment.totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishRefresh();
        } else {
            fragment.currentPage++;
            fragment.refreshing = false;
            fragment.loadData();
        }
    }
}
