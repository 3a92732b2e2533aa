/*
 * Opens the review detail screen for one user comment when its view is tapped. It uses the
 * seller-info activity's context and the comment captured when the listener was created.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.location.Navigator;

class CommentClickListener implements View.OnClickListener {
    final SellersInfoActivity activity;
    final UserComment comment;

    CommentClickListener(SellersInfoActivity activity, UserComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        Navigator.openReviewInfo(activity.context, comment);
    }
}
