/*
 * Closes the feedback type dialog when clicked, leaving feedbackType and typeText as they were.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

class FeedbackCancelListener implements View.OnClickListener{
    final FeedbackActivity activity;

    FeedbackCancelListener(FeedbackActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.typeDialog.dismiss();
    }
}
