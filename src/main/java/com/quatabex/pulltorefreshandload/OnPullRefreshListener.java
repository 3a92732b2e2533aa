package com.quatabex.pulltorefreshandload;

/**
 * Told by a PullToRefreshLayout when a pull down is released past its header (refresh) or a pull
 * up past its footer (load more). Each release calls one method once.
 */
public interface OnPullRefreshListener {

    void onRefresh(PullToRefreshLayout pullToRefreshLayout);

    void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}
