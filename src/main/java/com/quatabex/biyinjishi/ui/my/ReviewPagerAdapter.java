/*
 * Supplies MyReviewActivity's fragments array to a ViewPager, with fixed tab titles.
 */
package com.quatabex.biyinjishi.ui.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ReviewPagerAdapter extends FragmentPagerAdapter {
    final MyReviewActivity activity;
    /**
     * There are two titles, so getPageTitle works only for positions 0 and 1, while getCount
     * follows the length of the fragments array.
     */
    private String[] titles = new String[]{"我的评价", "回复我的"};

    public ReviewPagerAdapter(MyReviewActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it first creates the fragment for a
        // position, so this records the last position created, not the page on screen.
        activity.selectedPosition = position;
        return activity.fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
