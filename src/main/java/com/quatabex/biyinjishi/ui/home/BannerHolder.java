/*
 * Supplies one banner page for ConvenientBanner. createView builds a single ImageView stretched
 * with FIT_XY, and UpdateUI casts the page data to AdvInfo and loads that ad's image and click
 * handler into the view.
 */
package com.quatabex.biyinjishi.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.tan.lib.util.ImageLoaderUtil;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quatabex.biyinjishi.model.AdvInfo;

public class BannerHolder implements Holder {
    final HomeFragment fragment;
    private ImageView imageView;

    public BannerHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        showBanner(context, position, (AdvInfo) data);
    }

    /**
     * imageView is set only in createView, so this relies on the banner calling createView for
     * this holder first; a null ad is skipped and any load error is printed, not thrown.
     */
    public void showBanner(Context context, int position, AdvInfo advInfo) {
        if (advInfo != null) {
            try {
                //加载点击图像
                ImageLoaderUtil.getInstance().displayImage(context, advInfo.AdvContent4Image, imageView);
                imageView.setOnClickListener(new BannerClickListener(this, advInfo, context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }
}
