/*
 * Maps pull gestures to page requests for ReviewPendingDealsFragment: a pull-down reloads from
 * page 1, and a pull-up requests the following page.
 */
package com.quatabex.biyinjishi.ui.deals;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

class ReviewPendingRefreshListener implements OnPullRefreshListener {

    final ReviewPendingDealsFragment fragment;

    ReviewPendingRefreshListener(ReviewPendingDealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        fragment.pageIndex = 1;
        // Set before requestData because the handler reads isRefreshing when the reply comes back.
        fragment.isRefreshing = true;
        fragment.requestData();

    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        fragment.pageIndex += 1;
        fragment.isRefreshing = false;
        fragment.requestData();
    }
}
