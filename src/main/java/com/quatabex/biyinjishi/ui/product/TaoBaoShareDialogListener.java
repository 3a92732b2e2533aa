/*
 * Share button handler that builds share text from the product: content is PN followed directly by
 * PD, the title is PN plus a fixed suffix, and SURL and P are also passed to Navigator.openShare.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class TaoBaoShareDialogListener implements View.OnClickListener {
    final ProductByTaoBaoActivity activity;
    
    TaoBaoShareDialogListener(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        String content = activity.product.PN + activity.product.PD;
        String title = activity.product.PN + "-示例商城";
        Navigator.openShare(activity.context, title, content, activity.product.SURL, activity.product.P);
    }
}
