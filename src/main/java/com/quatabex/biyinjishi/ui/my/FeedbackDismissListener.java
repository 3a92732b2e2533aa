/*
 * Closes the feedback type dialog when clicked; the chosen feedback type is not changed here.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

class FeedbackDismissListener implements View.OnClickListener{
    final FeedbackActivity activity;

    FeedbackDismissListener(FeedbackActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.typeDialog.dismiss();
    }
}
