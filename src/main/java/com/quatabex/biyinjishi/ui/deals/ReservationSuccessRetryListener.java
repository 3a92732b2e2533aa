/*
 * Retry button for the success screen's loading-error view; a click reruns the activity's initData
 * through the handler that created this listener.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import cn.tan.lib.base.EmptyLayout.OnClickBtnListener;

class ReservationSuccessRetryListener implements OnClickBtnListener {
    final ReservationSuccessHandler handler;

    ReservationSuccessRetryListener(ReservationSuccessHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.initData();
    }
}
