/*
 * Banner page holder for the product screen. createView builds one center-cropped ImageView and
 * adds it to the activity's levelImages, and UpdateUI later loads a URL into that same view and
 * attaches a zoom click handler for its position. createView must run before UpdateUI, since
 * imageView is only set there.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.tan.lib.util.ImageLoaderUtil;

import com.bigkoo.convenientbanner.holder.Holder;

public class BannerImageHolder implements Holder {
    final ProductByTaoBaoActivity activity;
    private ImageView imageView;
    
    public BannerImageHolder(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // The banner data item is cast to a String URL; a non-string item throws here, outside
        // loadImage's try.
        loadImage(context, position, (String) data);
    }
    
    public void loadImage(Context context, int position, String url) {
        try {
            ImageLoaderUtil.getInstance().displayImage(context, url, imageView);
            imageView.setOnClickListener(new BannerImageClickListener(this, context, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        activity.levelImages.add(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
