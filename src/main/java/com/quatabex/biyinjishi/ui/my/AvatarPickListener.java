/*
 * Starts the avatar source picked in a two-item dialog. Item 0 asks FileUtil for a camera output
 * path, keeps it in activity.photoFile and launches the camera only when a path came back. Item 1
 * opens the gallery with cropping, and any other index does nothing.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.IntentUtil;

class AvatarPickListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;

    AvatarPickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.photoFile = FileUtil.getCameraPath(activity.context);
            if (activity.photoFile != null)
                IntentUtil.startCamera(activity.context, activity.photoFile);
        } else if (which == 1) {
            IntentUtil.startGalleryCrop(activity.context);
        }
    }
}
