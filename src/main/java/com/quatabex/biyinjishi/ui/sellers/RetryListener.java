/*
 * Retry button for emptyLayout's error state, installed by SellersHandler. It calls loadFilterData
 * on the handler's owner fragment.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class RetryListener implements EmptyLayout.OnClickBtnListener {

    final SellersHandler owner;

    RetryListener(SellersHandler frag) {
        owner=frag;
    }

    @Override
    public void onClick(View view) {
        owner.owner.loadFilterData();
    }
}
