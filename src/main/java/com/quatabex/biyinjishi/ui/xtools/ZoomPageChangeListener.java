/*
 * Keeps the picture viewer's current index and counter in step with swipes. Each selection records
 * the index that the save action reads and shows a counter that starts at one, so index 2 of 5
 * reads 3/5.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.support.v4.view.ViewPager;

class ZoomPageChangeListener implements ViewPager.OnPageChangeListener {
    final ZoomPictureActivity activity;
    final int pageCount;

    ZoomPageChangeListener(ZoomPictureActivity activity, int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        //图片切换改变时的响应事件
        activity.currentIndex = arg0;
        activity.pageCounter.setText((arg0 + 1) + "/" + pageCount);
    }
}
