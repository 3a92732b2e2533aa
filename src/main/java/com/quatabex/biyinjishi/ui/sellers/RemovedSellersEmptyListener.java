/*
 * Empty-view button handler that calls Navigator.openMainSwitchCity with argument 2, using the
 * context of the activity held by the FavoriteSellersHandler that created it.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;

class RemovedSellersEmptyListener implements EmptyLayout.OnClickBtnListener {

    final FavoriteSellersHandler parent;
    RemovedSellersEmptyListener(FavoriteSellersHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMainSwitchCity(parent.activity.context, 2);
    }

}
