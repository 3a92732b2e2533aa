/*
 * Receives download progress for remote images in the picture viewer and takes no action on it.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

class ZoomImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ZoomPictureActivity activity;

    ZoomImageProgressListener(ZoomPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
