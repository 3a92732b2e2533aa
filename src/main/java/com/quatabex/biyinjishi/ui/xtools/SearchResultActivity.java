/*
 * Shows search results for the keyword passed in the "searchStr" extra, on two tabs: sellers and
 * documents. onCreate runs readKeyword before initView, which puts the keyword into the input.
 * initView runs before initData, which needs the pager and tab layout. searchAll then requests
 * page 1 of size 20, and the reply goes to the WeakHandler wrapping SearchResultHandler. The
 * search history is read from the same cache key that SearchActivity uses.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.EmptyLayout;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.DocList;
import com.quatabex.biyinjishi.model.SellerSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
    EmptyLayout emptyLayout;

    Fragment[] fragments;

    EditText searchInput;

    String keyword;               //搜索关键词
    SellerSearchFragment sellerFragment;
    DocSearchFragment docFragment;
    private List<String> historyKeywords;
    private ViewPager pager;
    private SearchResultPagerAdapter pagerAdapter;

    int sellerCount;
    int docCount;

    private int pageSize = 20;
    private int pageNumber = 1;

    int sellerPage;
    int docPage;

    List<SellerSimple> sellers = new ArrayList<>();
    List<DocList> docs = new ArrayList<>();

    public WeakHandler handler;
    private TabLayout tabLayout;
    private boolean firstLoad = true;

    public SearchResultActivity() {
        handler = new WeakHandler(new SearchResultHandler(this));
    }

    public TabLayout.Tab firstTab;
    public TabLayout.Tab secondTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        readKeyword();
        initView();
        initData();
        searchAll();
    }

    /**
     * 读取搜索关键词
     */
    public void readKeyword() {
        // The extra must be present: initView calls keyword.length() and would throw on null.
        keyword = getIntent().getStringExtra("searchStr");
    }

    /**
     * 保存搜索历史
     *
     * @param keyword - 关键字
     */
    public void saveHistory(String keyword) {
        // Moves a repeated keyword to the front and puts new ones first. It writes to the cache
        // only, as this screen shows no history list.
        if (historyKeywords.contains(keyword)) {
            historyKeywords.remove(keyword);
        }
        historyKeywords.add(0, keyword);
        ACache.get(this).put("SearchHistoryKey", JSON.toJSONString(historyKeywords, true));
    }

    /**
     * 搜索所有
     */
    public void searchAll() {
        // Uses the initial paging values, 20 results per page starting at page 1.
        ApiClient.getInstance().search(context, handler,  pageSize,  pageNumber, keyword);
    }

    @Override
    public void initData() {
        sellerFragment = new SellerSearchFragment();
        docFragment = new DocSearchFragment();

        fragments = new Fragment[]{sellerFragment, docFragment};

        pagerAdapter = new SearchResultPagerAdapter(this, getSupportFragmentManager());
        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay created.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // The tabs are read only after the pager is attached, once the tab layout has created
        // them.
        firstTab = tabLayout.getTabAt(0);
        secondTab = tabLayout.getTabAt(1);
    }

    @Override
    public void initView() {
        emptyLayout = (EmptyLayout) getView(R.id.error_layout);
        this.tabLayout = (TabLayout) getView(R.id.lrTabLayout);
        pager = (ViewPager) getView(R.id.pager);
        searchInput = (EditText) getView(R.id.search_input);

        searchInput.setText(keyword);
        // Puts the cursor after the keyword.
        searchInput.setSelection(keyword.length());

        getView(R.id.back).setOnClickListener(this);

        searchInput.setOnEditorActionListener(new SearchResultEditorActionListener(this));

        //初始化搜索历史关键字
        try {
            // Same key as SearchActivity, so both screens edit one shared history.
            historyKeywords = JSON.parseArray(ACache.get().getAsString("SearchHistoryKey"), String.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (historyKeywords == null) {
            historyKeywords = new ArrayList<>();
        }
    }

    /**
     * 按钮单击
     *
     * @param sourceView - 事件对象
     */
    @Override
    public void onClick(View sourceView) {
        switch (sourceView.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
