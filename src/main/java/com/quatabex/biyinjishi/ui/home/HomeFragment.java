/*
 * Builds and drives the home tab: a list whose header holds a rotating banner, five recommendation
 * images, a classification grid and a horizontal product strip, with city, hotline and shortcut
 * views around it. Setup runs once, from setUserVisibleHint, in the order initViews,
 * loadCachedCity, requestLocation, because the later steps use views and adapters that initViews
 * creates. Network results arrive on the WeakHandler wrapping HomeHandlerCallback, which writes
 * back into this fragment's package-visible fields and adapters. Pull-to-refresh and load-more
 * rerun loadCachedCity, and the refreshing flag is handed to the feed adapter along with the new
 * data.
 */
package com.quatabex.biyinjishi.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.EmptyLayout;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;

import com.umeng.analytics.MobclickAgent;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.logging.util.AppLog;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.SellerAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.AdvInfo;
import com.quatabex.biyinjishi.model.HomeHeadClassification;
import com.quatabex.biyinjishi.model.HomeHeadRecommend;
import com.quatabex.biyinjishi.model.ProductsSimple;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    //头部轮播
    ConvenientBanner banner;
    //头部推荐
    private ImageView recommendImage1, recommendImage2, recommendImage3, recommendImage4, recommendImage5;
    /**
     * Holds the five recommendation views in display order; bindRecommend pairs index i with list
     * element i, so this length caps how many recommendations are shown.
     */
    private ImageView[] recommendImages;
    //头部分类
    public GridView classificationGrid;
    //头部产品
    private RecyclerView productRecycler;
    //头部城市
    private TextView cityView;


    private ListView listView;

    private View headerView;
    private TextView hotlineView;
    public PullToRefreshLayout refreshLayout;
    /**
     * Starts empty, so startBanner and stopBanner do nothing until the handler stores a non-empty
     * banner list.
     */
    ArrayList<AdvInfo> bannerList = new ArrayList<>();
    EmptyLayout emptyLayout;
    SellerAdapter feedAdapter;
    private int pageSize = 20;
    int page = 1;
    /**
     * Passed by the handler to feedAdapter.setData with each feed result; PullRefreshListener sets
     * it true on refresh and false on load-more.
     */
    boolean refreshing = true;
    ProductAdapter productAdapter;
    ClassificationAdapter classificationAdapter;
    List<ProductsSimple> products = new ArrayList<ProductsSimple>();
    List<HomeHeadClassification> classifications = new ArrayList<HomeHeadClassification>();
    /**
     * The ApiClient requests made by this fragment and its location callback post their results
     * here, and HomeHandlerCallback handles them.
     */
    public WeakHandler handler = new WeakHandler(new HomeHandlerCallback(this));
    /**
     * The city last read from the positioning cache key. While it is null, loadCachedCity requests
     * nothing and the handler never offers a city switch.
     */
    ZoneCitySelect selectedCity;
    /**
     * Guards the one-time setup in setUserVisibleHint so views, adapters and requests are not
     * created twice.
     */
    private boolean dataLoaded = false;
    MainActivity mainActivity;
    Dialog dialog;

    /**
     * Creates the popup Dialog from its layout and stores it in the dialog field, which both
     * dialog listeners dismiss.
     */
    public void showPopupDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout
                .dialog_home_popup, null);
        dialog = new Dialog(context, 2131427467);
        dialog.setContentView(contentView);

        View viewLayout = contentView.findViewById(R.id.rl_imize_content);
        // Content width is three quarters of the screen width, truncated, so a 1080 px screen
        // gives 810 px; the height wraps the content.
        viewLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils
                .getScreenWidth
                        (context) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new DialogCloseListener(this));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissListener(this));
    }

    /**
     * Binds recommendation i to image i for all five images. A list shorter than five, or a null
     * list, throws inside the loop; the catch then leaves the remaining images unbound, while the
     * earlier ones stay set.
     */
    public void bindRecommend(List<HomeHeadRecommend> list) {
        try {
            for (int i = 0; i < recommendImages.length; i++) {
                HomeHeadRecommend home = list.get(i);
                ImageLoaderUtil.getInstance().displayImage(home.P, recommendImages[i]);
                recommendImages[i].setOnClickListener(new RecommendClickListener(this, home));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before loadCachedCity and before any handler message, since it creates the
     * adapters, banner, empty layout and refresh layout they use; it also builds the popup dialog
     * and the initially empty feed adapter.
     */
    public void initViews() {
        listView = getView(R.id.listview);
        mainActivity = (MainActivity) getActivity();
        headerView = context.getLayoutInflater().inflate(R.layout.head_product_page, null);
        headerView.findViewById(R.id.tv_layout_sell).setOnClickListener(this);
        headerView.findViewById(R.id.tv_layout_rent).setOnClickListener(this);
        headerView.findViewById(R.id.tv_layout_maintain).setOnClickListener(this);
        headerView.findViewById(R.id.iv_search).setOnClickListener(this);
        headerView.findViewById(R.id.tv_home_search).setOnClickListener(this);
        recommendImage1 = (ImageView) headerView.findViewById(R.id.iv_recommend_1);
        recommendImage2 = (ImageView) headerView.findViewById(R.id.iv_recommend_2);
        recommendImage3 = (ImageView) headerView.findViewById(R.id.iv_recommend_3);
        recommendImage4 = (ImageView) headerView.findViewById(R.id.iv_recommend_4);
        recommendImage5 = (ImageView) headerView.findViewById(R.id.iv_recommend_5);
        recommendImages = new ImageView[]{recommendImage1, recommendImage2, recommendImage3,
                recommendImage4, recommendImage5};
        classificationGrid = (GridView) headerView.findViewById(R.id.gv_classification);
        PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) headerView.findViewById(R.id
                .percentLayout);
        ViewGroup.LayoutParams layoutParams = percentRelativeLayout
                .getLayoutParams();
        // The header's percent layout takes a height of 0.531 times the screen width, so a 1080 px
        // wide screen gives 573 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.531);
        percentRelativeLayout.setLayoutParams(layoutParams);
        classificationAdapter = new ClassificationAdapter(this, context, classifications);
        classificationGrid.setAdapter(classificationAdapter);
        productRecycler = (RecyclerView) headerView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRecycler.setLayoutManager(linearLayoutManager);
        productAdapter = new ProductAdapter(this, context, products);
        productRecycler.setAdapter(productAdapter);

        cityView = getView(R.id.tv_city);
        emptyLayout = getView(R.id.el_net);

        // The header is added before the setAdapter call at the end of this method; older platform
        // versions throw if addHeaderView comes after setAdapter.
        listView.addHeaderView(headerView);
        banner = (ConvenientBanner) headerView
                .findViewById(R.id.home_pager);
        ViewGroup.LayoutParams params = banner
                .getLayoutParams();
        // Banner height is the screen width divided by 3.105, truncated, so 1080 px gives 347 px.
        params.height = (int) (ScreenUtils.getScreenWidth(context) / 3.105);
        banner.setLayoutParams(params);

        hotlineView = getView(R.id.HotlineView);
        hotlineView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.red_tel), null, null);
        hotlineView.setOnClickListener(this);


        getView(R.id.tv_city).setOnClickListener(this);
        getView(R.id.ShopOnLineView).setOnClickListener(this);

        getView(R.id.tv_view_order_ing).setOnClickListener(this);
        // Needs context, and sets the dialog field used by DialogCloseListener and
        // DialogDismissListener.
        showPopupDialog();

        refreshLayout = getView(R.id.pull_to_refresh);
        refreshLayout.setMode(2);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));

        feedAdapter = new SellerAdapter(context, new ArrayList<>());
        listView.setAdapter(feedAdapter);
    }

    /**
     * Reads the cached city, shows its name after StringUtils.splitEnd with the city suffix, and
     * requests home data and city data for its code. With no cached city nothing is requested.
     */
    public void loadCachedCity() {
        selectedCity = (ZoneCitySelect) ACache.get().getAsObject("PCD/ZoneCityPositioning");
        if (selectedCity != null) {
            cityView.setText(StringUtils.splitEnd(selectedCity.getN(), "市"));
            ApiClient.getInstance().requestHomeData(context, handler, selectedCity.getC().longValue(),
                    "501001");
            ApiClient.getInstance().requestCityData(context, handler, selectedCity.getC() + "");
        }
    }

    public void requestLocation() {
        LocationHelper locationHelper = new LocationHelper();
        locationHelper.requestLocation(context, new HomeLocationCallback(this));
    }

    /**
     * Rotation starts only when a banner exists and its list is non-empty, turning pages every
     * 4000 ms; exceptions from the banner are printed, not thrown.
     */
    public void startBanner() {
        try {
            if (banner != null && bannerList != null && bannerList.size() > 0) {
                banner.startTurning(4000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopBanner() {
        try {
            if (banner != null && bannerList != null && bannerList.size() > 0) {
                banner.stopTurning();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes through setUserVisibleHint with true before the base class runs, so the one-time
     * setup can start here when isVisible() already holds.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.HotlineView:
                // The hotline number comes from the cache; an empty or missing entry falls back to
                // the fixed number below.
                String phone = ACache.get(context).getAsString("YinTePhone");
                if (StringUtils.isEmpty(phone)) {
                    phone = "400-000-0000";
                }
                IntentUtil.showCallUi(context, phone);
                break;
            case R.id.tv_city:
                Navigator.openCityLocation(context);
                break;
            // Selling switches to seller mode 1, while rent and maintain below both use mode 0;
            // each is skipped until initViews has set mainActivity.
            case R.id.tv_layout_sell:
                if (mainActivity != null) {
                    mainActivity.switchSellerMode(1);
                }
                break;
            case R.id.tv_home_search:
            // The header search text and the online shop view both jump to tab 2, the same tab a
            // classification click opens.
            case R.id.ShopOnLineView:
                if (mainActivity != null) {
                    mainActivity.switchTab(2);
                }
                break;
            case R.id.iv_search:
                Navigator.openSearch(context);
                break;
            case R.id.tv_layout_rent:
            case R.id.tv_layout_maintain:
                if (mainActivity != null) {
                    mainActivity.switchSellerMode(0);
                }
                break;
            case R.id.tv_view_order_ing:
                Navigator.openMyDeals(context);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.layout_fragment_home);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.log("HomeFragment onPause");
        stopBanner();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    /**
     * Banner rotation and the analytics page span follow this resume/pause pair, so both stop
     * whenever the fragment pauses.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("HomeFragment onResume");
        startBanner();
        MobclickAgent.onPageStart("HomeFragment");
    }

    /**
     * Setup runs at most once, and only when the fragment is visible and the hint is true; any
     * other call just passes through to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisible() && isVisibleToUser) {
            if (!dataLoaded) {
                loadingComplete();
                initViews();
                loadCachedCity();
                requestLocation();
                dataLoaded = true;
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
