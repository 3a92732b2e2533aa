/*
 * Action-bar button handler that, on each click, passes the product adapter's current editMode
 * flag to the activity's setEditMode.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

class FavoriteProductsButtonListener implements ActionBarWidget.OnButtonClickListener {

    final FavoriteBoughtBrowseSellersActivity activity;

    FavoriteProductsButtonListener(FavoriteBoughtBrowseSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setEditMode(activity.productAdapter.editMode);
    }

}
