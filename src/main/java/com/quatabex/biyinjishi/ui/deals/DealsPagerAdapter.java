/*
 * Feeds the deals fragment's tabFragments to a view pager and takes page titles by position from a
 * fixed three-entry array.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DealsPagerAdapter extends FragmentPagerAdapter {

    final DealsFragment fragment;
    /**
     * Indexed by position, so tabFragments must hold no more than three fragments.
     */
    private String[] pageTitles = new String[]{"未完成", "已完成", "待评价"};


    public DealsPagerAdapter(DealsFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.tabFragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Records the last position the pager asked to build, which the deals fragment keeps as
        // currentTab.
        fragment.currentTab = position;
        return fragment.tabFragments[position];
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
