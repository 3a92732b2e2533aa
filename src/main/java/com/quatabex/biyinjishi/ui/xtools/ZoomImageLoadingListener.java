/*
 * Follows one remote image load in the picture viewer and drives that page's spinner. The spinner
 * is shown when loading starts and hidden when the load ends in any way. On completion the
 * listener also sets the image's entry in the activity's loadedFlags, which the save action
 * checks.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ZoomImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ZoomPictureActivity activity;
    final ProgressBar progressBar;
    /**
     * Index of this image in both imageList and loadedFlags; it is the loop index of the page the
     * listener was created for.
     */
    final int position;

    ZoomImageLoadingListener(ZoomPictureActivity activity, ProgressBar progressBar, int position) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only this callback marks the image as savable. onLoadingFailed and onLoadingCancelled only hide
        // the spinner and leave the flag false.
        activity.loadedFlags.set(position, true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
