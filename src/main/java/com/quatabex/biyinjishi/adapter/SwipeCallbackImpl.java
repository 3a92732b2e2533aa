/*
 * Swipe-state callback for SwipeListAdapter rows that keeps at most one layout in the adapter's
 * openLayouts. onOpened first runs closeAll and then records the layout, onClosed removes it, and
 * onMoving runs closeAll.
 */
package com.quatabex.biyinjishi.adapter;

import com.quatabex.biyinjishi.widget.BGASwipeItemLayout;
import com.quatabex.biyinjishi.widget.SwipeStateListener;

class SwipeCallbackImpl implements SwipeStateListener {
    private final SwipeListAdapter owner;

    SwipeCallbackImpl(SwipeListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened(final BGASwipeItemLayout mSwipeItemLayout) {
        owner.closeAll();

        owner.openLayouts.add(mSwipeItemLayout);
    }

    @Override
    public void onClosed(final BGASwipeItemLayout mSwipeItemLayout) {
        owner.openLayouts.remove(mSwipeItemLayout);
    }

    @Override
    public void onMoving(final BGASwipeItemLayout mSwipeItemLayout) {
        owner.closeAll();
    }
}
