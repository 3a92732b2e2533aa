/*
 * Handles a tap on one banner image by opening the zoom-picture screen at that image's position in
 * the activity's bannerZoomImages list. It then records an analytics event through MobclickAgent.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.content.Context;
import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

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
        Navigator.openZoomPicture(context, "商家图片", holder.activity.bannerZoomImages, position);
        com.umeng.analytics.MobclickAgent.onEvent(context, "SellersInfoShowSellersImg");
    }
}
