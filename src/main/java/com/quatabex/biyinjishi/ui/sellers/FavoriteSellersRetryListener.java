/*
 * Retry button handler that holds the activity directly and calls Navigator.openMainSwitchCity
 * with that activity's context and argument 2 on each click.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;

class FavoriteSellersRetryListener implements EmptyLayout.OnClickBtnListener {

    final FavoriteBoughtBrowseSellersActivity activity;

    FavoriteSellersRetryListener(FavoriteBoughtBrowseSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMainSwitchCity(activity.context, 2);
    }

}
