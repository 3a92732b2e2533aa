/*
 * Forwards an action-bar button click to FeedbackActivity.submitFeedback, so the activity itself
 * does all of the submission work.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

class FeedbackClickListener implements ActionBarWidget.OnButtonClickListener {
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitFeedback();
    }
}
