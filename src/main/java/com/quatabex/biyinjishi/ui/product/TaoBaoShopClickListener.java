/*
 * Click handler that opens the product through TaobaoTradeHelper.showItemDetail using its TBPID,
 * the id-based counterpart of the SSURL path in TaoBaoShareClickListener.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.common.TaobaoTradeHelper;

class TaoBaoShopClickListener implements View.OnClickListener {
    final ProductByTaoBaoActivity activity;
    
    TaoBaoShopClickListener(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        TaobaoTradeHelper.showItemDetail(activity.context, activity.product.TBPID);
    }
}
