/*
 * Routes the pull-to-refresh layout's callbacks for the review screen to ReviewInfoActivity.
 * onLoadMore has an empty body, so pulling up changes neither the page nor the data.
 */
package com.quatabex.biyinjishi.ui.sellers;

import com.quatabex.pulltorefreshandload.OnPullRefreshListener;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

/**
 * Only pull-down is handled here. It reloads through loadReviewData.
 */
class ReviewInfoRefreshListener implements OnPullRefreshListener {

    final ReviewInfoActivity activity;

    ReviewInfoRefreshListener(ReviewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        activity.loadReviewData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {

    }

}
