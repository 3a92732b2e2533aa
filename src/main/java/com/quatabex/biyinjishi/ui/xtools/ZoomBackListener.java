/*
 * Closes the picture viewer from its back button; passing 0 for both animations removes the exit
 * transition.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

class ZoomBackListener implements View.OnClickListener {
    final ZoomPictureActivity activity;

    ZoomBackListener(ZoomPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
