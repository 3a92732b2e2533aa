package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class ImagePreviewClickListener implements View.OnClickListener {

    final EvaluationOrderActivity activity;
    /**
     * Fixed when the thumbnail is added. It matches zoomImages only while that list keeps the same
     * order and length.
     */
    final int position;

    ImagePreviewClickListener(EvaluationOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Navigator.openZoomPicture(activity.context, "图片浏览", activity.zoomImages, position);
    }
}
