package com.quatabex.biyinjishi.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class ScrollViewTouchListener implements View.OnTouchListener {
    final ScrollViewContainer container;

    ScrollViewTouchListener(ScrollViewContainer c) {
        super();
        this.container = c;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires a ScrollView or NestedScrollView with a child at index 0. The bottom is
        // where scrollY equals child height minus view height, e.g. 1500 - 1000 = 500.
        FrameLayout scrollView = ((FrameLayout) v);

        // 滚动到底部且处于第一页时允许拖动
        container.canDragTop = (((scrollView.getScrollY() == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) && (container.state == 0)));
        // Returning false leaves the ScrollView to handle the touch itself.
        return false;
    }
}
