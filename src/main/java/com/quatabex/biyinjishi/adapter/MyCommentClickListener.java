/*
 * Opens the review detail screen for the captured comment, using the context of the
 * MyCommentAdapter that created this listener for its row.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.location.Navigator;

class MyCommentClickListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final UserComment comment;

    MyCommentClickListener(MyCommentAdapter adapter, UserComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Navigator.openReviewInfo(adapter.context, comment);
    }
}
