/*
 * Collect button handler on the product screen: after a login check it cancels or adds the
 * favorite based on product.IIF, and TaoBaoHandler later updates IIF and the button icon from the
 * reply.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import com.quatabex.biyinjishi.base.ApiClient;

class TaoBaoBuyClickListener implements View.OnClickListener {
    final ProductByTaoBaoActivity activity;

    TaoBaoBuyClickListener(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If checkLogin returns false, no request is sent.
        if (ApiClient.getInstance().checkLogin(activity.context)) {
            // IIF == 1: already collected, so remove it; otherwise add it
            if (activity.product.IIF == 1) {
                ApiClient.getInstance().cancelFavorite(activity.context, activity.handler, "" + activity.categoryId, "");
            } else {
                ApiClient.getInstance().addFavorite(activity.context, activity.handler, activity.shopCategoryId, activity.categoryId, 0L);
            }
        }
    }
}
