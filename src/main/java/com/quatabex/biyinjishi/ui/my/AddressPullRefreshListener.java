package com.quatabex.biyinjishi.ui.my;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class AddressPullRefreshListener implements com.quatabex.pulltorefreshandload.OnPullRefreshListener{
    final ShoppingAddressActivity activity;
    AddressPullRefreshListener(ShoppingAddressActivity activity){
        this.activity=activity;
    }
    /**
     * 刷新监听
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Refresh sets loadingMore true and load-more sets it false. AddressListHandler passes
            // this flag to adapter.setData.
            activity.pageNo = 1;
            activity.loadingMore=true;
            activity.initData();
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // totalPages holds the page count from DPages. With 3 pages, pages 1 to 3 load and further
        // pulls stop at page 3.
        if (activity.pageNo >= activity.totalPages) {// 如果当前页数已达总页数不加载更多
            ToastUtil.showLongToast("没有更多数据");
            pullToRefreshLayout.finishLoading();// 加载完成
        } else {
            activity.loadingMore=false;
            activity.pageNo++;
            activity.initData();
        }
    }
}
