/*
 * Review screen with two ReviewListFragment pages, built with 1 and 2, shown in a ViewPager tied
 * to a TabLayout. initView builds the fragments, the ReviewPagerAdapter and the tabs, and keeps
 * both tabs in public fields. notifyCurrentFragmentVisible later marks the fragment at the pager's
 * current position as visible.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

/**
 * 我的评价
 * 
 *
 */
public class MyReviewActivity extends BaseActivity {

	private ViewPager viewPager;
	private ReviewListFragment firstFragment;
	private ReviewListFragment secondFragment;
	Fragment[] fragments;

	private TabLayout tabLayout;
	private ReviewPagerAdapter pagerAdapter;
	public TabLayout.Tab firstTab;
	public TabLayout.Tab secondTab;

	int selectedPosition = 0;

	/**
	 * 将当前页的Fragment标记为对用户可见
	 */
	public void notifyCurrentFragmentVisible() {
		// Indexes fragments by pager position, so the array order must match the adapter's page
		// order. initView must have run first, because it fills fragments.
		fragments[viewPager.getCurrentItem()].setUserVisibleHint(true);
	}

	@Override
	public void initView() {
		actionBar("我的评价");
		tabLayout = (TabLayout) getView(R.id.tabs);
		viewPager = (ViewPager) getView(R.id.viewPager);

		tabLayout = (TabLayout) getView(R.id.tabs);
		firstFragment = new ReviewListFragment(1);
		secondFragment = new ReviewListFragment(2);
		fragments = new Fragment[] { firstFragment, secondFragment };
		pagerAdapter = new ReviewPagerAdapter(this, getSupportFragmentManager());
		// A limit of 2 keeps both pages alive whichever one is showing.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabsFromPagerAdapter(pagerAdapter);
		firstTab = tabLayout.getTabAt(0);
		secondTab = tabLayout.getTabAt(1);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_list);
		initView();
	}

}
