/*
 * Main screen: a ViewPager of five fragments with a row of five RadioButtons kept in step with it.
 * initData restores the stored city from ACache and issues ApiClient requests whose replies return
 * through the WeakHandler built on MainHandlerCallback. onNewIntent and event-bus messages reuse
 * the same paths to reload city data, change tabs or refresh the cart count. Back presses rely on
 * a static flag that ExitResetTask clears after a delay.
 */
package com.quatabex.biyinjishi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ToastUtil;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.common.TaobaoTradeHelper;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.ui.home.HomeFragment;
import com.quatabex.biyinjishi.ui.my.MyFragment;
import com.quatabex.biyinjishi.ui.product.ProductFragment;
import com.quatabex.biyinjishi.ui.product.ShopCartFragment;
import com.quatabex.biyinjishi.ui.sellers.SellersFragment;
import com.quatabex.biyinjishi.ui.setting.UpdateDialog;

import java.util.Timer;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Cleared by ExitResetTask two seconds after the first back press; being static, it belongs to
     * the class, not to one activity instance.
     */
    static Boolean exitPending = false;
    public HomeFragment homeFragment;
    /**
     * 当前城市
     */
    public ZoneCitySelect positioningCity;
    /**
     * 店铺
     */
    public RadioButton sellersTab;
    /**
     * 首页
     */
    public RadioButton homeTab;
    /**
     * 商品
     */
    public RadioButton productTab;
    /**
     * 购物车
     */
    public RadioButton shopCartTab;
    /**
     * 我的
     */
    public RadioButton myTab;
    public RadioButton[] tabs;
    public SellersFragment sellersFragment;
    public ProductFragment productFragment;
    public ShopCartFragment shopCartFragment;
    public MyFragment myFragment;
    /**
     * Replies to requests made with this handler go to MainHandlerCallback, which turns message
     * 328 into an EventShopCartCount event.
     */
    public WeakHandler handler = new WeakHandler(new MainHandlerCallback(this));
    /**
     * Same order as tabs: index 0 home, 1 sellers, 2 product, 3 cart, 4 my. MainPagerAdapter reads
     * this array, so it must be filled before the adapter is set.
     */
    Fragment[] fragments;
    private TextView titleView;
    private ViewPager viewPager;

    /**
     * 按两次返回 退出程序
     */
    private void handleBackPress() {
        // Example: a first press at 0 s sets the flag and schedules the 2000 ms reset; a second
        // press at 1.5 s finds it true and exits, while one at 2.5 s finds it cleared and starts
        // over.
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showLongToast("再按一次退出程序");
            Timer exitTimer = new Timer();
            // Each first press creates a new Timer that runs ExitResetTask once and then ends.
            exitTimer.schedule(new ExitResetTask(this, exitTimer), 2000);
        } else {
            ApiClient.getInstance().exitApp(context);
        }
    }

    /**
     * 刷新购物车数量（仅登录成功执行）
     */
    public void refreshShopCart() {
        if (ApiClient.getInstance().isLogin(context)) {
            ApiClient.getInstance().requestShopCart(context, handler);
        }
    }

    /**
     * 切换主页标签
     */
    public void switchTab(int position) {
        // Clearing all five buttons first leaves exactly one checked. position must be 0 to 4, or
        // tabs[position] throws.
        for (RadioButton tab : tabs) {
            tab.setChecked(false);
        }
        tabs[position].setChecked(true);
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
        // The home banner runs only while page 0 is shown; any other tab stops it.
        if (0 == position) {
            homeFragment.startBanner();
        } else {
            homeFragment.stopBanner();
        }
    }

    /**
     * 获取App配置
     */
    public void fetchAppConfig() {
        ApiClient.getInstance().requestAppConfig(context, handler);
    }

    /**
     * 切换显示模式
     */
    public void switchSellerMode(int mode) {
        try {
            // The sellers page is shown before its mode changes; any exception from either step is
            // only logged.
            switchTab(1);
            sellersFragment.setDisplayMode(mode);
        } catch (Exception e) {
            Logger.d("首页切换模式", new Object[]{e});
        }
    }

    public void reloadCityData() {
        // initData runs first, then the home list auto-refreshes and the sellers filters reload;
        // each fragment step is skipped when its object is null.
        initData();
        if (homeFragment != null && homeFragment.refreshLayout != null)
            homeFragment.refreshLayout.autoRefresh();
        if (sellersFragment != null) {
            sellersFragment.loadFilterData();
            sellersFragment.finishRefresh();
        }
    }

    @Override
    public void initData() {
        try {
            // When no city is stored, the city-location screen opens and the config request below
            // is skipped until a city has been stored.
            positioningCity = (ZoneCitySelect) ACache.get().getAsObject("PCD/ZoneCityPositioning");
            if (positioningCity == null) {
                Navigator.openCityLocation(context);
            }
            UpdateDialog updateDialog = new UpdateDialog(false);
            updateDialog.show(getSupportFragmentManager(), "CheckUpdate");
            updateDialog.dismiss();
            if (positioningCity != null) {
                // A null getC() throws here and jumps to the catch, which also skips
                // refreshShopCart.
                ApiClient.getInstance().requestConfig(context, handler, positioningCity.getC().longValue(), "502001");
            }
            refreshShopCart();
        } catch (Exception e) {
            Logger.d("MainActivity initData" + e, new Object[0]);
        }
    }

    @Override
    public void initView() {
        titleView = (TextView) getView(R.id.tv_title);
        viewPager = (ViewPager) getView(R.id.vp_main);
        homeTab = (RadioButton) getView(R.id.rb_main_home);
        sellersTab = (RadioButton) getView(R.id.rb_main_sellers);
        shopCartTab = (RadioButton) getView(R.id.rb_main_cart);
        productTab = (RadioButton) getView(R.id.rb_main_product);
        myTab = (RadioButton) getView(R.id.rb_main_my);
        tabs = new RadioButton[]{homeTab, sellersTab, productTab, shopCartTab, myTab};

        homeFragment = new HomeFragment();
        sellersFragment = new SellersFragment();
        productFragment = new ProductFragment();
        shopCartFragment = new ShopCartFragment();
        myFragment = new MyFragment();
        fragments = new Fragment[]{homeFragment, sellersFragment, productFragment, shopCartFragment, myFragment};
        // A limit of 5 keeps all five pages attached, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);


        LocationHelper helper = new LocationHelper();
        helper.requestLocation(context, null);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUserEvent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView has to run before initData and fetchAppConfig, because the pager, tabs and
        // fragments it builds are used by every later tab switch and reload.
        initView();
        initData();
        fetchAppConfig();
    }

    /**
     * 订阅消息
     */
    public void onEventMainThread(PostedEvent event) {
        // A login or an explicit refresh event both re-request the cart count; the reply arrives
        // through handler.
        if (event.getEvent("EventLoginSuccess") || event.getEvent("EventRefreshShopCart")) {
            refreshShopCart();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extra "mainSwitchCity": 1 reloads city data, 2 opens the sellers tab in mode 0, 3 opens
        // the product tab; 0, the default when absent, and any other value do nothing.
        switch (intent.getIntExtra("mainSwitchCity", 0)) {
            case 1:
                reloadCityData();
                break;
            case 2:
                switchSellerMode(0);
                break;
            case 3:
                switchTab(2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes only check the matching button and do not call switchTab, so the banner
        // start/stop there is not applied. The default branch sits mid-switch, but Java matches by
        // value, so 2, 3 and 4 still reach their own cases.
        switch (position) {
            case 0:
                homeTab.setChecked(true);
                break;
            case 1:
                sellersTab.setChecked(true);
                break;
            default:
                break;
            case 2:
                productTab.setChecked(true);
                break;
            case 3:
                shopCartTab.setChecked(true);
                break;
            case 4:
                myTab.setChecked(true);
                break;
        }
    }

    /**
     * main切换
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_main_home://首页
                switchTab(0);
                MobclickAgent.onEvent(context, "SwitchMainHome");
                break;
            case R.id.rb_main_sellers://店铺
                switchTab(1);
                MobclickAgent.onEvent(context, "SwitchMainSellers");
                break;
            case R.id.rb_main_product://商品
                switchTab(2);
                MobclickAgent.onEvent(context, "SwitchMainProduct");
                break;
            // Opens the cart through the trade helper instead of page 3 and unchecks the cart
            // button so it does not stay selected; no analytics event is sent for it.
            case R.id.rb_main_cart://购物车
                // 打开购物车页面，不切换标签
                TaobaoTradeHelper.showMyCart(context);
                shopCartTab.setChecked(false);
                break;
            case R.id.rb_main_my://我的
                switchTab(4);
                MobclickAgent.onEvent(context, "SwitchMainMy");
                break;
        }
    }

}
