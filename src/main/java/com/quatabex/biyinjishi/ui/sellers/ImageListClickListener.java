/*
 * Opens the zoom-picture screen over the captured image list, starting at the index of the tapped
 * image. It uses the seller-info activity's context and an empty title.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

import java.util.ArrayList;

class ImageListClickListener implements View.OnClickListener {
    final SellersInfoActivity activity;
    final ArrayList images;
    final int index;

    ImageListClickListener(SellersInfoActivity activity, ArrayList images, int index) {
        this.activity = activity;
        this.images = images;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Navigator.openZoomPicture(activity.context, "", images, index);
    }
}
