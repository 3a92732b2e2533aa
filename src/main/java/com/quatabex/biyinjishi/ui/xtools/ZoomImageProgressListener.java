package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

class ZoomImageProgressListener implements com.a.a.b.f.b_2 {
    final ZoomPictureActivity activity;

    ZoomImageProgressListener(ZoomPictureActivity activity) {
        this.activity = activity;
    }

    /**
     * Byte progress is ignored, so the spinner stays indeterminate until the load ends.
     */
    @Override
    public void a(String imageUri, View view, int current, int total) {
    }
}
