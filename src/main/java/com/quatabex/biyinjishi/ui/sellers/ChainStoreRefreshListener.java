/*
 * Drives paging of the chain store list from pull gestures. It writes pageNumber and hasMore on
 * the activity and then calls initData to fetch.
 */
package com.quatabex.biyinjishi.ui.sellers;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class ChainStoreRefreshListener implements OnPullRefreshListener {

    final ChainStoreActivity activity;

    ChainStoreRefreshListener(ChainStoreActivity act){
        activity=act;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh starts again at page 1 with hasMore set to true. Load-more sets hasMore to
        // false.
        activity. pageNumber = 1;
        activity. hasMore = true;
        activity. initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // totalPages is the page limit here. Once pageNumber reaches it, load-more only ends the
        // gesture and nothing is requested.
        if (activity. pageNumber >= activity. totalPages) {
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishRefresh();
        } else {
            // Example: with pageNumber 2 and totalPages 3, load-more requests page 3. The next
            // attempt stops at the limit.
            activity. pageNumber += 1;
            activity. hasMore = false;
            activity. initData();
        }
    }
}
