/*
 * Retry button handler for the product screen's error layout that reaches the activity through
 * TaoBaoHandler and reloads it with initData.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.EmptyLayout.OnClickBtnListener;

class TaoBaoRetryListener implements OnClickBtnListener {
    final TaoBaoHandler handler;
    
    TaoBaoRetryListener(TaoBaoHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void onClick(View v) {
        handler.activity.initData();
    }
}
