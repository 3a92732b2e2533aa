/*
 * Error-view retry handler that reruns the activity's initData, reaching the activity through the
 * PreferableSellersHandler that created it.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class PreferableSellersRetryListener implements EmptyLayout.OnClickBtnListener {

    final PreferableSellersHandler parent;
    PreferableSellersRetryListener(PreferableSellersHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.initData();
    }

}
