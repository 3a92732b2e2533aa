/*
 * Routes every touch on the seller-info web view through the activity's gestureDetector. It
 * returns the detector's result, so the web view still handles the touch itself whenever the
 * detector reports it as unhandled.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final SellersInfoActivity activity;

    WebViewTouchListener(SellersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
