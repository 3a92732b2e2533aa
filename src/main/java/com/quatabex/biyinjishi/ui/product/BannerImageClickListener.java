package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

/**
 * Opens the full-screen gallery at the tapped banner index.
 */
class BannerImageClickListener implements View.OnClickListener {
    final BannerImageHolder holder;
    final Context context;
    final int position;
    
    BannerImageClickListener(BannerImageHolder holder, Context context, int position) {
        this.holder = holder;
        this.context = context;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // position must be a valid index into activity.zoomImages, so the gallery has to follow
        // the banner's image order.
        Navigator.showImages(context, "产品图片", holder.activity.zoomImages, position);
        com.umeng.analytics.MobclickAgent.onEvent(context, "ProductInfoShowSellersImg");
    }
}
