/*
 * Region picker with three levels, province, city and district, shown in one ListView whose
 * adapter is swapped by three tabs. initData first reads provinces from the local database. If
 * there are none, it sends a DataQuery through ApiClient, and the reply goes to the WeakHandler
 * wrapping CitySelectHandler. Each level has its own RegionAdapter, created empty in initView.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.DataQuery;
import com.quatabex.biyinjishi.model.SelectCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CitySelectActivity extends BaseActivity {
    ProgressDialog progressDialog;
    private ListView listView;

    TextView provinceTab;
    TextView cityTab;
    TextView districtTab;

    private RegionAdapter provinceAdapter;
    RegionAdapter cityAdapter;
    RegionAdapter districtAdapter;

    public WeakHandler handler;

    int level = 0;
    long sequence = 0L;
    SelectCity selectedCity = new SelectCity();

    public CitySelectActivity() {
        handler = new WeakHandler(new CitySelectHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        // The loading state starts before the views exist. In this class, loadingComplete is
        // reached only when provinces are found locally.
        loadingStart();
        initView();
        initData();
    }

    /**
     * 切换标签页
     *
     * @param type - 切换类型
     */
    public void switchTab(int type) {
        // Each case shows one adapter and highlights the matching tab; resource 0 clears the other
        // two. Values other than 0 to 2 change nothing.
        switch (type) {
            case 0:
                listView.setAdapter(provinceAdapter);
                provinceTab.setBackgroundResource(R.color.layer_tab_selector);
                cityTab.setBackgroundResource(0);
                districtTab.setBackgroundResource(0);
                break;
            case 1:
                listView.setAdapter(cityAdapter);
                provinceTab.setBackgroundResource(0);
                cityTab.setBackgroundResource(R.color.layer_tab_selector);
                districtTab.setBackgroundResource(0);
                break;
            case 2:
                listView.setAdapter(districtAdapter);
                provinceTab.setBackgroundResource(0);
                cityTab.setBackgroundResource(0);
                districtTab.setBackgroundResource(R.color.layer_tab_selector);
                break;
        }
    }

    @Override
    public void initData() {
        List provinces = DBHelper.getInstance().selectZoneProvinceSelect();
        // An empty local result sends the query to the server instead, and the loading state stays
        // on here.
        if (provinces.size() > 0) {
            provinceAdapter.setData(provinces, true);
            loadingComplete();
        }
        else {
            DataQuery query = new DataQuery(1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
            ApiClient.getInstance().queryData(context, handler, query);
        }
    }

    @Override
    public void initView() {
        actionBar("城市选择");
        provinceTab = (TextView) getView(R.id.provinceTab);
        listView = (ListView) getView(R.id.regionList);
        cityTab = (TextView) getView(R.id.cityTab);
        districtTab = (TextView) getView(R.id.districtTab);
        // Each adapter gets its level, 0 to 2, which matches the indexes used by switchTab.
        provinceAdapter = new RegionAdapter(this, context, new ArrayList<>(), 0);
        cityAdapter = new RegionAdapter(this, context, new ArrayList<>(), 1);
        districtAdapter = new RegionAdapter(this, context, new ArrayList<>(), 2);
        listView.setAdapter(provinceAdapter);
        // This start state is the same as switchTab(0): provinces shown, province tab highlighted.
        provinceTab.setBackgroundResource(R.color.layer_tab_selector);
    }

    /**
     * 点击事件
     *
     * @param view View
     */
    public void onClick(View view) {
        // Maps the three tab ids to switchTab indexes; other view ids are ignored.
        switch (view.getId()) {
            case R.id.provinceTab:
                switchTab(0);
                break;
            case R.id.cityTab:
                switchTab(1);
                break;
            case R.id.districtTab:
                switchTab(2);
                break;
        }
    }
}
