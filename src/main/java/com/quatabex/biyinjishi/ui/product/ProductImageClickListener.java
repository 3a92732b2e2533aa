/*
 * Opens the zoom picture screen titled 产品图片 on the activity's whole zoomImages list, starting at
 * the tapped banner position. It also records the ProductInfoShowSellersImg event with Umeng's
 * MobclickAgent.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class ProductImageClickListener implements View.OnClickListener {
    final ProductImageHolder holder;

    final Context context;

    final int position;

    ProductImageClickListener(ProductImageHolder holder_, Context context_, final int position) {
        holder = holder_;
        context = context_;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openZoomPicture(context, "产品图片", holder.activity.zoomImages, position);

        com.umeng.analytics.MobclickAgent.onEvent(context, "ProductInfoShowSellersImg");
    }
}
