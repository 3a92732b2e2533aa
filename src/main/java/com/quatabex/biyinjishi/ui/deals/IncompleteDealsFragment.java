/*
 * Fragment that lists orders for one status code, page by page, and builds itself the first time
 * it becomes visible. setUserVisibleHint builds the list and the pull-to-refresh layout once, then
 * asks for an auto-refresh on each visible hint. The refresh listener sets currentPage and
 * refreshing and calls loadData, which requests a page from ApiClient with replies posted to
 * handler. IncompleteDealsHandler then fills the adapter, stores the totals and ends the refresh.
 * The paging fields are package-private because those helper classes change them.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.WeakHandler;

import com.umeng.analytics.MobclickAgent;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.DealsAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;
import com.quatabex.pulltorefreshandload.PullableListView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class IncompleteDealsFragment extends BaseFragment {
    private PullableListView listView;
    public PullToRefreshLayout refreshLayout;
    DealsAdapter adapter;
    private int pageSize = 20;
    int currentPage = 1;
    int totalPages = 0;
    int totalRecords = 0;
    /**
     * True for a pull-to-refresh from page 1, false for a load-more; it is passed to
     * adapter.setData, and a failed load-more uses it to roll currentPage back.
     */
    boolean refreshing = true;
    private int status = 1;


    public WeakHandler handler = new WeakHandler(new IncompleteDealsHandler(this));

    public IncompleteDealsFragment() {
        super();
    }

    /**
     * status is sent to getDealList and is added to the analytics page name, so each status tab is
     * tracked separately.
     */
    public IncompleteDealsFragment(int status) {
        this.status = status;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.fragment_deal_orders);
    }

    public void initView() {
        adapter = new DealsAdapter(context, new ArrayList<>());
        listView = (PullableListView) getView(R.id.lv_news);
        listView.setAdapter(adapter);

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new IncompleteDealsRefreshListener(this));
    }

    public void loadData() {
        if (ApiClient.getInstance().checkNetwork(context)) {
            ApiClient.getInstance().getDealList(context, handler, status, pageSize, currentPage);
        } else {
            // With no network, a load-more had already advanced the page, so it is undone (e.g. 3
            // back to 2); finishRefresh still runs so the spinner stops.
            if (!refreshing) currentPage--;
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IncompleteDealsFragment" + status);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IncompleteDealsFragment" + status);
    }

    // whether the views have been set up
    private boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() keeps a hint that arrives before the view exists from touching views; loaded
        // makes initView run only once.
        if (isVisible() && isVisibleToUser && !loaded) {
            initView();
            loaded = true;
            loadingComplete();
        }
        // Runs right after the first init too, so every time the page becomes visible the layout
        // is asked to auto-refresh.
        if (isVisibleToUser && loaded) {
            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
