/*
 * Renders one banner page. createView builds a center-cropped ImageView and adds it to the
 * activity's imageViews list. UpdateUI later casts the page data to a URL string, loads it into
 * that view and attaches a zoom click listener for the page position.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.tan.lib.util.ImageLoaderUtil;

import com.bigkoo.convenientbanner.holder.Holder;

public class BannerImageHolder implements Holder {
    private ImageView imageView;

    final SellersInfoActivity activity;

    public BannerImageHolder(SellersInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        activity.imageViews.add(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Object data) {
        String imgUrl = (String) data;
        loadImage(context, position, imgUrl);


    }


    public void loadImage(final Context context, final int position, String imgUrl) {
        // createView must run first, because imageView is only assigned there; any exception from
        // loading or listener setup is printed and swallowed.
        try {

            ImageLoaderUtil.getInstance().displayImage(context, imgUrl, imageView);
            imageView.setOnClickListener(new BannerImageClickListener(this,context,position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
