/*
 * Callback that receives a page index when a page becomes selected.
 */
package com.quatabex.biyinjishi.widget;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
