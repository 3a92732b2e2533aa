/*
 * Shows a city picker with a located-city header, a flow of hot cities, and an alphabetical list
 * with a side letter bar and prefix search. onCreate builds the views, starts locating, sends the
 * city-list request to ApiClient with the WeakHandler, then loads cities from the local database.
 * showCities fills both the hot-city flow and the list adapter from cityList. cityList is shared
 * by loading, filtering and the adapter. initView must run before startLocating, because
 * startLocating changes header views that initView looks up.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 当前城市
 */
public class CityLocationActivity extends BaseActivity {
    private View headerView;

    private EditText searchInput;

    ListView listView;
    LinearLayout locatingLayout;
    LinearLayout failLayout;
    ProgressBar locatingProgress;
    TextView locatingText;
    TextView retryText;
    private BGAFlowLayout hotCityFlow;
    private SideBar sideBar;
    private TextView sideBarHint;
    CityLocationAdapter cityAdapter;

    List<ZoneCitySelect> cityList = new ArrayList<>();

    public WeakHandler handler;

    ZoneCitySelect currentCity;
    ZoneCitySelect positionedCity;

    //初始化当前坐标为北京
    double longitude = 116.31739;
    double latitude = 39.982684;

    boolean isLocating = false;

    public CityLocationActivity() {
        // The handler is created in the constructor, so it exists before initData passes it to
        // requestCityList.
        handler = new WeakHandler(new CityLocationHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_location);
        initView();
        // The order matters: initView creates the header views that startLocating changes.
        // loadCities fills the list straight from the database, apart from the network request
        // made in initData.
        loadingStart();
        startLocating();
        initData();
        loadCities();
    }

    /**
     * 创建热门城市的TextView
     *
     * @param zoneCity - 市级区域
     * @return TextView
     */
    private TextView createCityView(ZoneCitySelect zoneCity) {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(12);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = BGAFlowLayout.dp2px(this, 4);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(zoneCity.getN());
        textView.setTag(zoneCity);
        // The city is stored as the view's tag just above, so a click listener can read it back
        // from the tapped view.
        textView.setOnClickListener(new CityPositionClickListener(this));
        return textView;
    }

    /**
     * 过滤城市列表
     * @param keyword - 筛选关键词
     */
    void filterCities(String keyword) {
        // With a keyword, matches are collected into this new list. With no keyword, the master
        // list itself is used, so the sort below reorders cityList in place.
        List<ZoneCitySelect> cityList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            cityList = this.cityList;
        }
        else {
            cityList.clear();
            for (ZoneCitySelect city : this.cityList) {
                // The match is a case-insensitive prefix test. For example, keyword "bei" matches
                // "Beijing" because the index is 0, but not "Hebei" because the index is 2.
                if (city.getN().toLowerCase().indexOf(keyword.toString().toLowerCase()) == 0) {
                    cityList.add(city);
                }
            }
        }
        // The list is re-sorted with the initial-letter comparator, which replaces the order that
        // loadCities set with ZoneCityComparator.
        Collections.sort(cityList, new ZoneCityInitialComparator(this));
        cityAdapter.setData(cityList, true);
    }

    /**
     * 显示城市
     */
    public void showCities() {
        // A null or empty list does nothing here: the hot-city flow stays as it was and
        // loadingComplete is not called.
        if (cityList != null && cityList.size() > 0) {
            //填充热门城市
            fillHotCities(cityList);
            cityAdapter.setData(cityList, true);
            loadingComplete();
        }
    }

    /**
     * 填充热门城市
     *
     * @param cities - 城市数组
     */
    public void fillHotCities(List<ZoneCitySelect> cities) {
        // Old views are cleared first, so calling this again does not add hot cities twice.
        hotCityFlow.removeAllViews();
        for (ZoneCitySelect zoneCity : cities) {
            // Only cities whose flag equals 1 are shown as hot; any other value is skipped.
            if (zoneCity.getIsH() == 1) {
                // -2 for width and height is ViewGroup.LayoutParams.WRAP_CONTENT.
                hotCityFlow.addView(createCityView(zoneCity), new ViewGroup.MarginLayoutParams(-2, -2));
            }
        }
    }

    /**
     * 加载城市
     */
    public void loadCities() {
        // This replaces the list the adapter was built with in initView, so showCities passes the
        // new list through setData.
        cityList = DBHelper.getInstance().selectZoneCitySelect();
        try {
            // If sorting throws, for example on a null query result, the error is only printed.
            // showCities then shows the list unsorted, or skips it if it is null.
            Collections.sort(cityList, new ZoneCityComparator(this));
        }catch (Exception e) {
            e.printStackTrace();
        }
        showCities();
    }

    /**
     * 显示定位失败
     */
    public void showLocateFailed() {
        locatingProgress.setVisibility(View.GONE);
        retryText.setText("定位失败，点击重试");
        // After a failure, the retry text becomes the button that starts locating again.
        retryText.setOnClickListener(new RelocateClickListener(this));
    }

    /**
     * 开始定位
     */
    public void startLocating() {
        locatingProgress.setVisibility(View.VISIBLE);
        retryText.setText("正在定位中....");
        locatingText.setText("");
        // The click listener is removed while locating, so taps on the retry text do nothing until
        // a failure sets it again.
        retryText.setOnClickListener(null);
        LocationHelper helper = new LocationHelper();
        // The location result is delivered to LocationResultListener, which holds this activity.
        helper.requestLocation(context, new LocationResultListener(this));
    }

    /**
     * 显示加载错误
     */
    public void showLoadError() {
        loadingError(new ReloadClickListener(this));
    }

    @Override
    public void initData() {
        ApiClient.getInstance().requestCityList(context, handler);
    }

    @Override
    public void initView() {
        //定位到的城市
        positionedCity = (ZoneCitySelect) ACache.get().getAsObject("PCD/ZoneCityPositioning");

        actionBar("城市定位")
                .setLeftButton("", new CityLocationBackListener(this))
                .setLeftButtonLeftIco(R.mipmap.ic_arrow_back_gray_24dp);

        //主界面要显示的内容
        searchInput = (EditText) getView(R.id.search_text);
        listView = (ListView) getView(R.id.listView);
        // The header is inflated without a parent, so its child views are looked up on the header
        // rather than through getView.
        headerView = getLayoutInflater().inflate(R.layout.listview_header_city, null);
        hotCityFlow = (BGAFlowLayout) headerView.findViewById(R.id.hot_citys);
        locatingProgress = (ProgressBar) headerView.findViewById(R.id.locating_progress);
        locatingText = (TextView) headerView.findViewById(R.id.locating_city);
        retryText = (TextView) headerView.findViewById(R.id.locating_retry);
        locatingLayout = (LinearLayout) headerView.findViewById(R.id.locating_layout);
        // The header is added before setAdapter below, which older ListView versions require.
        listView.addHeaderView(headerView);

        sideBar = (SideBar) getView(R.id.sideBar);
        sideBarHint = (TextView) getView(R.id.side_bar_hint);
        failLayout = (LinearLayout) getView(R.id.failLayout);

        sideBar.setTextView(sideBarHint);
        sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
        // The adapter starts with the field's initial empty list; loadCities supplies the real
        // data later.
        cityAdapter = new CityLocationAdapter(this, context, cityList);
        listView.setAdapter(cityAdapter);

        searchInput.addTextChangedListener(new CitySearchWatcher(this));
    }

    @Override
    public void onBackPressed() {
        // The back key, as the title's back button: the locating has cached the located city.
        new CityLocationBackListener(this).onClick(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
