/*
 * Click handler that passes the product's SSURL to TaobaoTradeHelper.showNativeItemDetail; the
 * product must already be loaded.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.common.TaobaoTradeHelper;

class TaoBaoShareClickListener implements View.OnClickListener {
    final ProductByTaoBaoActivity activity;
    
    TaoBaoShareClickListener(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        TaobaoTradeHelper.showNativeItemDetail(activity.context, activity.product.SSURL);
    }
}
