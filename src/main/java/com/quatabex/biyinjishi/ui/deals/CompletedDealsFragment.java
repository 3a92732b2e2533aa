/*
 * Shows one tab of deals as a paged, pull-to-refresh list. Its views are built the first time the
 * tab is shown. CompletedDealsRefreshListener sets pageIndex and isRefreshing before it calls
 * requestData, and CompletedDealsHandler reads those same fields when the reply reaches handler.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.WeakHandler;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.DealsAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

public class CompletedDealsFragment extends BaseFragment {

    public PullToRefreshLayout refreshLayout;
    private ListView listView;
    DealsAdapter adapter;
    private int pageSize = 20;
    /**
     * One-based page sent with each request; reset to 1 on pull-down, and stepped back by the
     * handler when a load-more fails.
     */
    int pageIndex = 1;
    boolean isRefreshing = true;
    public WeakHandler handler = new WeakHandler(new CompletedDealsHandler(this));
    private boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return createView(inflater, container, 2130968799);
    }

    public void initViews() {

        adapter = new DealsAdapter(context, new ArrayList<>());
        listView = (ListView) getView(R.id.list_items);
        listView.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new CompletedDealsRefreshListener(this));
    }

    public void requestData() {
        // Asks getDealList with the fixed value 2, a page size of 20 and the current page.
        ApiClient.getInstance().getDealList(context, handler, 2, pageSize, pageIndex);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() ensures the inflated view exists before initViews looks up its children, and
        // isLoaded keeps the views from being built twice.
        if (isVisible() && isVisibleToUser && !isLoaded) {
            initViews();
            isLoaded = true;
            loadingComplete();
        }
        // Runs on every later visible hint as well, so each return to this tab refreshes it;
        // isLoaded also keeps refreshLayout from being used before initViews sets it.
        if (isVisibleToUser && isLoaded) {

            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
