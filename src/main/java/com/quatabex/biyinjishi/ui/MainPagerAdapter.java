/*
 * Serves MainActivity's fragments array to the ViewPager by index, so page count and order are
 * exactly those set in initView.
 */
package com.quatabex.biyinjishi.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the array at call time; it must already exist when the adapter is attached.
        return activity.fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments[position];
    }
}
