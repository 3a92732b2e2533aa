/*
 * Click listener that passes every click to the layout's h() method, whichever view was clicked.
 */
package com.quatabex.biyinjishi.widget;

import android.view.View;

class SwipeItemClickListener implements View.OnClickListener {
    final BGASwipeItemLayout layout;

    SwipeItemClickListener(BGASwipeItemLayout l) {
        super();

        this.layout = l;
    }

    @Override
    public void onClick(View v) {
        this.layout.h();
    }
}
