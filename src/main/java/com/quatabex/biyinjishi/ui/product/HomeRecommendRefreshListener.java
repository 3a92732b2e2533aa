/*
 * Pull-to-refresh listener for the home recommendation list: refresh resets pageNumber to 1 and
 * sets firstLoad, load-more advances pageNumber and clears firstLoad, and both call initData to
 * fetch that page.
 */
package com.quatabex.biyinjishi.ui.product;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class HomeRecommendRefreshListener implements OnPullRefreshListener {
    final ProductByHomeRecommendActivity activity;
    
    HomeRecommendRefreshListener(ProductByHomeRecommendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullToRefreshLayout view) {
        activity.pageNumber = 1;
        activity.firstLoad = true;
        activity.initData();
    }
    
    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // With pageNumber 3 and loadedCount 3, no request is made, so the spinner is stopped here
        // because initData is not called.
        if (activity.pageNumber >= activity.loadedCount) {
            ToastUtil.showLongToast("没有更多数据");
            view.finishLoading();
        } else {
            activity.pageNumber++;
            activity.firstLoad = false;
            activity.initData();
        }
    }
}
