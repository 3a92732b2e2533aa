/*
 * Mirrors the page load progress onto the web screen's progress bar, hiding the bar at 100 and
 * showing it again when a later load reports a lower value.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {

    final WebActivity activity;

    WebProgressClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        // For example, 40 shows the bar at 40, 100 hides it, and a following 10 makes it visible
        // again at 10.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
    }

}
