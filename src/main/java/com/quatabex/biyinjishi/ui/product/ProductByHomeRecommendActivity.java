/*
 * Hosts a product grid with pull-to-refresh, keyed by the "Code" extra stored in productCode.
 * onCreate reads the intent and inflates the layout. initView finds the grid and attaches a
 * HomeRecommendRefreshListener, and initData requests nothing.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;
import com.quatabex.pulltorefreshandload.PullableGridView;

public class ProductByHomeRecommendActivity extends BaseActivity
{
    public PullableGridView gridView;
    public int loadedCount = 0;
    public int currentPage = 0;
    /**
     * Paging defaults are pages of 14 items starting at page 1, with both counters at zero.
     */
    public int pageSize = 14;
    public int pageNumber = 1;
    public PullToRefreshLayout refreshLayout;
    boolean firstLoad = true;
    public String productCode;

    public void readIntent()
    {
        this.productCode = getIntent().getStringExtra("Code");
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void initView()
    {
        // Both views come from the layout set in onCreate, so this must run after setContentView.
        this.gridView = ((PullableGridView) getView(R.id.fragment_search_list));
        this.refreshLayout = ((PullToRefreshLayout) getView(R.id.refresh_view));
        this.refreshLayout.setOnRefreshListener(new HomeRecommendRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // onCreate reads the intent and sets the layout. gridView and refreshLayout are assigned only in initView.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_product_list_or_search);
    }

}
