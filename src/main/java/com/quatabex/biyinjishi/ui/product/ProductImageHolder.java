/*
 * Builds and fills one page of the product image banner. createView makes a centre-cropped
 * ImageView and adds it to activity.flyImageViews. UpdateUI then casts the page data to a URL
 * string and loads it into that view with a click listener for that position. createView must run
 * before UpdateUI, because imageView is null until then.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.tan.lib.util.ImageLoaderUtil;

import com.bigkoo.convenientbanner.holder.Holder;

public class ProductImageHolder implements Holder {
    final ProductInfoActivity activity;

    public ProductImageHolder(ProductInfoActivity activity_) {
        activity = activity_;
    }

    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // The cast to String sits outside the try in loadImage, so non-string data throws here.
        loadImage(context, position, (String) data);
    }


    public void loadImage(Context context, final int position, final String url) {
        try {
            // Any exception from loading or from a null imageView is printed and not passed on.
            ImageLoaderUtil.getInstance().displayImage(context, url, imageView);
            imageView.setOnClickListener(new ProductImageClickListener(ProductImageHolder.this, context, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        activity.flyImageViews.add(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

}
