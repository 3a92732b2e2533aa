/*
 * Detects taps on images inside the seller-info web view. On a single tap it asks the web view's
 * hit test whether an image was hit, and if so opens the zoom screen with that one image. All
 * other gestures are ignored. Every callback returns false, so a touch listener that returns the
 * detector's result leaves the event unconsumed.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.location.Navigator;

import java.util.ArrayList;

class ImageGestureListener implements GestureDetector.OnGestureListener {
    final SellersInfoActivity activity;

    ImageGestureListener(SellersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        WebView.HitTestResult result = activity.webView.getHitTestResult();
        // getHitTestResult may return null, for example when nothing has been touched, so that
        // case is skipped.
        if (result != null) {
            int type = result.getType();
            // All three image hit types are accepted, so both plain images and images wrapped in
            // links open the zoom view.
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                    || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {

                ArrayList<ImgZoom> imgUrls = new ArrayList<ImgZoom>();
                // For these hit types getExtra holds the image URL; it is wrapped as the only
                // entry, so the zoom screen opens at index 0.
                ImgZoom imgZoom = new ImgZoom("", result.getExtra().toString(), true, "");
                imgUrls.add(imgZoom);

                Navigator.openZoomPicture(activity.context, "", imgUrls,0);
            }
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }
}
