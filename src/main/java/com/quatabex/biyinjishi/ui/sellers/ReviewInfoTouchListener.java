/*
 * Touch handler for the review screen. On each finger-down it hides the reply bar and its mask and
 * closes the soft keyboard for the touched view's window.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.MotionEvent;
import android.view.View;

class ReviewInfoTouchListener implements View.OnTouchListener {

    final ReviewInfoActivity activity;

    ReviewInfoTouchListener(ReviewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.replyBar.setVisibility(View.GONE);
            activity.replyMask.setVisibility(View.GONE);
            activity.hideSoftInput(v.getWindowToken());
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
