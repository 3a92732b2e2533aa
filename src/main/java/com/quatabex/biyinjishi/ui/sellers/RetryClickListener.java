/*
 * Retry button for the load-error layout: reaches the activity through the handler callback and
 * calls initData to request the seller details again.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class RetryClickListener implements EmptyLayout.OnClickBtnListener {
    final SellersInfoHandlerCallback callback;

    RetryClickListener(SellersInfoHandlerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.initData();
    }
}
