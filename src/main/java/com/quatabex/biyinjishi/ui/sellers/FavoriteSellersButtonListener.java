/*
 * Action-bar button handler that, on each click, passes the seller adapter's current selectable
 * flag to the activity's setEditMode.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

class FavoriteSellersButtonListener implements ActionBarWidget.OnButtonClickListener {

    final FavoriteBoughtBrowseSellersActivity activity;

    FavoriteSellersButtonListener(FavoriteBoughtBrowseSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setEditMode(activity.sellerAdapter.selectable);
    }

}
