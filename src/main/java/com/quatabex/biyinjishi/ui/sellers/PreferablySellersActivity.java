/*
 * Shows preferred sellers for the user's positioned city as a pull-to-refresh list. initView
 * builds the list with an empty SellerAdapter2 and a refresh listener given this activity.
 * initData then requests a page for the cached city's code, passing the handler whose callback
 * also receives this activity. The paging fields and hasMore are package-visible alongside it.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.SellerAdapter2;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 优选快印店
 */
public class PreferablySellersActivity extends BaseActivity {
    private ListView listView;
    com.quatabex.biyinjishi.adapter.SellerAdapter2 adapter;
    private ZoneCitySelect zoneCity;
    public PullToRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferably_sellers);
        initView();
        // loadingStart runs after initView and before initData, so the no-city branch in initData
        // can end it at once.
        loadingStart();
        initData();
    }

    @Override
    public void initView() {
        actionBar("优选快印店");

        listView = (ListView) getView(R.id.listview);
        adapter = new SellerAdapter2(context, new ArrayList<>());
        listView.setAdapter(adapter);

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new PreferableSellersRefreshListener(this));
    }

    @Override
    public void initData() {
        // The city comes from the cached positioning result. If nothing is cached, no request is
        // sent and the loading ends at once.
        zoneCity = (ZoneCitySelect) ACache.get().getAsObject("PCD/ZoneCityPositioning");
        if (zoneCity != null) {
            ApiClient.getInstance().getPreferredSellers(context, handler, zoneCity.getC(), pageSize, pageNumber);
        } else {
            loadingComplete();
            refreshLayout.finishLoading();
        }
    }

    boolean hasMore = true;
    private int pageSize = 20;
    int pageNumber = 1;
    int totalPages = 0;
    int totalCount = 0;

    /**
     * The handler is built at field initialization, so it already exists when initData passes it
     * to ApiClient.
     */
    public WeakHandler handler = new WeakHandler(new PreferableSellersHandler(this));
}
