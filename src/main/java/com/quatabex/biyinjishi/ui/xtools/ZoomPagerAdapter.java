/*
 * Pages through the picture viewer's image containers held in the activity's pageViews list. Each
 * container serves as both the page and its key object: instantiateItem adds and returns the same
 * view, and isViewFromObject compares by identity. destroyItem removes the view but keeps it in
 * the list.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ZoomPagerAdapter extends PagerAdapter {
    final ZoomPictureActivity activity;

    ZoomPagerAdapter(ZoomPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(activity.pageViews.get(arg1));
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(activity.pageViews.get(arg1));
        return activity.pageViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
