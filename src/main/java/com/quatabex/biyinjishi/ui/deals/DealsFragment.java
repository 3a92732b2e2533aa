/*
 * Shows the user's reservations as three tabbed pages, built lazily the first time the fragment is
 * both visible and told it is visible to the user. setUserVisibleHint runs initViews (action bar,
 * view lookup, login check) and then setupViewPager once, guarded by the initialized flag. Later
 * visible hints, and login or deals-update events, only refresh the page at the pager's current
 * position. refreshCurrentPage works by passing a visible hint of true to that child page.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.common.PostedEvent;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;

/**
 * 我的预约
 */
public class DealsFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private DealsPagerAdapter pagerAdapter;

    private IncompleteDealsFragment reservedTab;
    private IncompleteDealsFragment inProgressTab;
    private IncompleteDealsFragment finishedTab;

    /**
     * Indexed by ViewPager position, so page 0 is the tab built with 1, page 1 the one built with
     * 2, and page 2 the one built with 3.
     */
    Fragment[] tabFragments;

    int currentTab = 0;
    /**
     * Set only after initViews and setupViewPager have both run, so the tab pages and adapter are
     * created once per fragment instance.
     */
    private boolean initialized = false;

    public void initViews() {
        actionBar("我的预约")
                .setLeftButton("", new DealsBackClickListener(this))
                .setLeftButtonLeftIco(R.drawable.icon_more_mine_left);

        tabLayout = (TabLayout) getView(R.id.tab_layout);
        viewPager = (ViewPager) getView(R.id.pager_deals);

        loadData();
    }

    public void loadData() {
        // When the user is logged in, the loading state is closed. Otherwise the empty layout
        // shows a login prompt, and its button click goes to DealsEmptyClickListener.
        if (ApiClient.getInstance().isLoggedIn(context)) {
            loadingComplete();
        } else {
            getEmptyLayout().showError(false, cn.tan.lib.R.drawable.ic_load_content_running, getString(R.string.login_hint), getString(R.string.login), new DealsEmptyClickListener(this));
        }
    }

    /**
     * 初始化预约列表分页
     */
    public void setupViewPager() {
        reservedTab = new IncompleteDealsFragment(1);
        inProgressTab = new IncompleteDealsFragment(2);
        finishedTab = new IncompleteDealsFragment(3);

        tabFragments = new Fragment[]{reservedTab, inProgressTab, finishedTab};

        pagerAdapter = new DealsPagerAdapter(this, getChildFragmentManager());

        // With three pages, a limit of 3 keeps every tab page alive when the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    public void refreshCurrentPage() {
        // Needs setupViewPager to have run first, because tabFragments is null until then. In
        // onEventMainThread that case lands in the catch block and is only logged.
        tabFragments[viewPager.getCurrentItem()].setUserVisibleHint(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so the base class's creation already runs with it
        // in place.
        setUserEvent(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.fragment_dealorder);
    }

    public void onEventMainThread(PostedEvent event) {
        // Only these two events cause a reload; any other PostedEvent is ignored here.
        if (event.getEvent("EventLoginSuccess") || event.getEvent("EventDealsUpdate")) {
            try {
                loadData();
                refreshCurrentPage();
            } catch (Exception e) {
                com.orhanobut.logger.Logger.d("DealsFragment onEventMainThread" + e, new Object[0]);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("DealsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("DealsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the fragment is added and its view is shown. An early hint
        // therefore does no setup, and a later hint of true, such as the one sent from
        // MyDealsActivity, performs it.
        if (isVisible() && isVisibleToUser && !initialized) {
            initViews();
            setupViewPager();
            initialized = true;
        }
        if (isVisibleToUser && initialized) {
            refreshCurrentPage();
        }
        // The base class gets the hint only after the setup or refresh above has run.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
