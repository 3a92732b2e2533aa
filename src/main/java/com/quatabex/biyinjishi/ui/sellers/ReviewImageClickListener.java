/*
 * Click handler for a review image that opens Navigator.openZoomPicture over the whole images
 * list, starting at the position fixed when the listener was built.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

import java.util.ArrayList;

class ReviewImageClickListener implements View.OnClickListener {

    final ReviewInfoActivity activity;
    final ArrayList images;
    final int position;

    ReviewImageClickListener(ReviewInfoActivity activity, ArrayList images, int position) {
        this.activity = activity;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openZoomPicture(activity.context, "", images, position);
    }

}
