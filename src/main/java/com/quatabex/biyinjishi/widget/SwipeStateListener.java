/*
 * Callbacks a BGASwipeItemLayout can report to on opening, closing and moving, each given the
 * layout.
 */
package com.quatabex.biyinjishi.widget;

public interface SwipeStateListener {

    void onOpened(BGASwipeItemLayout view);


    void onClosed(BGASwipeItemLayout view);

    void onMoving(BGASwipeItemLayout view);
}
