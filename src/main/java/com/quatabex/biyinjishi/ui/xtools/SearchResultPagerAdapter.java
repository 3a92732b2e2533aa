/*
 * Supplies the search result ViewPager with the fragments array owned by the activity and fixed
 * titles for the seller and article tabs. The page count follows the array length, while titles
 * has exactly two entries, so the array must hold no more than two fragments for getPageTitle to
 * stay in range.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SearchResultPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Reference to the enclosing activity
     */
    final SearchResultActivity activity;

    /**
     * The titles
     */
    private String[] titles = { "快印店", "知识文章" };

    /**
     * Creates a new SearchResultPagerAdapter
     */
    public SearchResultPagerAdapter(SearchResultActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
