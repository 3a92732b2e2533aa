package com.quatabex.biyinjishi.ui.xtools;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ZoomImageLoadingListener implements com.a.a.b.f.a_2 {
    final ZoomPictureActivity activity;
    final ProgressBar progressBar;
    /**
     * Index into loadedFlags; it must match the image's place in imageList.
     */
    final int position;

    ZoomImageLoadingListener(ZoomPictureActivity activity, ProgressBar progressBar, int position) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.position = position;
    }

    @Override
    public void a(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Only this overload marks the image as savable. The failReason overload and b only hide
        // the spinner and leave the flag false.
        activity.loadedFlags.set(position, true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b_2 failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
