/*
 * Retry button for the filter popup's error state. It shows the popup's loading view, then calls
 * loadFilterData on the fragment behind SellersHandler.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class RetryLoadingListener implements EmptyLayout.OnClickBtnListener {

    final SellersHandler owner;

    RetryLoadingListener(SellersHandler str){
        owner=str;
    }


    @Override
    public void onClick(View view) {
        owner.owner.popupEmptyLayout.showLoading();
        owner.owner.loadFilterData();
    }
}
