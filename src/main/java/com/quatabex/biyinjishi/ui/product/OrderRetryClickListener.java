/*
 * Retry button of the error layout that OrderInitHandler shows when order init fails (message
 * 341). It requests order init again with the activity's context, handler, sellerCode and ucCodes,
 * so the result returns to the activity's handler.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.base.ApiClient;

class OrderRetryClickListener implements EmptyLayout.OnClickBtnListener {
    final OrderInitHandler handler;

    OrderRetryClickListener(OrderInitHandler handler_) {
        handler = handler_;
    }

    @Override
    public void onClick(View v) {
        ApiClient.getInstance().loadOrderInit(handler.activity.context, handler.activity.handler, handler.activity.sellerCode, handler.activity.ucCodes);
    }
}
