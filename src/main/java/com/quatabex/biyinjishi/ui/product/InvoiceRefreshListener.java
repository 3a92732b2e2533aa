/*
 * Pull-to-refresh listener for the invoice list: refresh resets pageNumber to 1 with loadingMore
 * true, load-more moves to the next page with loadingMore false, and both call initData.
 */
package com.quatabex.biyinjishi.ui.product;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class InvoiceRefreshListener implements OnPullRefreshListener {
    final InvoiceInformationActivity activity;

    InvoiceRefreshListener(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        activity.pageNumber = 1;
        activity.loadingMore = true;
        activity.initData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // Once pageNumber reaches loadedCount no request is sent, so the spinner must be stopped
        // here.
        if (activity.pageNumber >= activity.loadedCount) {
            ToastUtil.showLongToast("没有更多数据");
            view.finishLoading();
        } else {
            activity.pageNumber++;
            activity.loadingMore = false;
            activity.initData();
        }
    }
}
