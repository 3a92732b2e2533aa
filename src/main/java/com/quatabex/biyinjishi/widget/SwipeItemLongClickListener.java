/*
 * Long-click listener that calls the layout's i() and returns true, consuming the long click.
 */
package com.quatabex.biyinjishi.widget;

import android.view.View;

class SwipeItemLongClickListener implements View.OnLongClickListener {
    final BGASwipeItemLayout layout;

    SwipeItemLongClickListener(BGASwipeItemLayout l) {
        super();

        this.layout = l;
    }

    @Override
    public boolean onLongClick(View v) {
        this.layout.i();
        return true;
    }
}
