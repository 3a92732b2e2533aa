/*
 * Deletes one selected photo from the evaluation screen. Its thumbnail container, path and zoom
 * entry are removed together, so photoLayout, selectedPhotoPaths and zoomImages stay in step.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;
import android.widget.RelativeLayout;

import com.quatabex.biyinjishi.model.ImgZoom;

class RemovePictureClickListener implements View.OnClickListener {

    final EvaluationOrderActivity activity;
    final RelativeLayout relativeLayout;
    final String path;
    final ImgZoom imgZoom;

    RemovePictureClickListener(EvaluationOrderActivity activity, RelativeLayout relativeLayout, String path, ImgZoom imgZoom) {
        this.activity = activity;
        this.relativeLayout = relativeLayout;
        this.path = path;
        this.imgZoom = imgZoom;
    }

    @Override
    public void onClick(View v) {

        activity.photoLayout.removeView(relativeLayout);
        activity.selectedPhotoPaths.remove(path);
        activity.zoomImages.remove(imgZoom);

        // Move the add button back to the end once there is room for another photo
        if (activity.selectedPhotoPaths.size() < activity.maxPhotos) {
            // Removing before re-adding keeps the button from being added while it still has a
            // parent; with maxPhotos 3, deleting one of three photos leaves two and puts the
            // button last.
            activity.photoLayout.removeView(activity.addPhotoButton);
            activity.photoLayout.addView(activity.addPhotoButton, activity.photoLayout.getChildCount());
        }
    }
}
