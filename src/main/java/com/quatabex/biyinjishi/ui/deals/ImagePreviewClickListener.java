package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ImgZoom;

class ImagePreviewClickListener implements View.OnClickListener {

    final EvaluationOrderActivity activity;
    /**
     * The thumbnail's zoom entry; its place in zoomImages is looked up at the tap, after earlier
     * photos may have been removed.
     */
    final ImgZoom imgZoom;

    ImagePreviewClickListener(EvaluationOrderActivity activity, ImgZoom imgZoom) {
        this.activity = activity;
        this.imgZoom = imgZoom;
    }

    @Override
    public void onClick(View v) {

        Navigator.openZoomPicture(activity.context, "图片浏览", activity.zoomImages, activity.zoomImages.indexOf(imgZoom));
    }
}
