/*
 * Closes the picture viewer when the photo itself is tapped, without an exit animation, the same
 * way the back button does.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

class ZoomTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final ZoomPictureActivity activity;

    ZoomTapListener(ZoomPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View arg0, float arg1, float arg2) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
