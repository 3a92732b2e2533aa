/*
 * Shows a pull-to-refresh list of chain stores for one seller. onCreate reads the seller code from
 * the intent, builds the list around an empty SellerAdapter, then asks ApiClient for the first
 * page. That request carries the activity's handler, whose callback receives this activity, as
 * does the refresh listener. The paging fields and refreshLayout are left package-visible or
 * public, within reach of those same-package classes.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.SellerAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 连锁门店
 */
public class ChainStoreActivity extends BaseActivity {
    private ListView listView;
    public PullToRefreshLayout refreshLayout;
    SellerAdapter adapter;

    private long sellerCode;

    public void readSellerCode() {
        sellerCode = getIntent().getLongExtra("SellerCode", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_store);
        // Must run before initData, because the request uses sellerCode; a missing extra leaves it
        // at 0.
        readSellerCode();
        initView();
        initData();
    }

    @Override
    public void initView() {
        loadingStart();
        actionBar("连锁门店");

        listView = (ListView) getView(R.id.listview);

        adapter = new SellerAdapter(context, new ArrayList<>());
        listView.setAdapter(adapter);

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new ChainStoreRefreshListener(this));
    }

    @Override
    public void initData() {
        ApiClient.getInstance().getChainStores(context, handler, sellerCode, pageSize, pageNumber);
    }

    /**
     * Field initializers run at construction, so these values are set before onCreate calls
     * initData, even though they are declared below it.
     */
    private int pageSize = 20;
    int pageNumber = 1;
    int totalPages = 0;
    int totalCount = 0;
    boolean hasMore = true;
    public WeakHandler handler = new WeakHandler(new ChainStoreHandlerCallback(this));
}
