/*
 * Retry button shown when ProductInfoHandler gets message 280; it reloads the product screen
 * through activity.initData.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class RetryClickListener implements EmptyLayout.OnClickBtnListener {
    final ProductInfoHandler handler;

    RetryClickListener(ProductInfoHandler handler_) {
        handler = handler_;
    }

    @Override
    public void onClick(View v) {
        handler.activity.initData();
    }
}
