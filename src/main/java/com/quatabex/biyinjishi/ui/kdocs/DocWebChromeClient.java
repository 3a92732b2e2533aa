/*
 * Mirrors WebView load progress onto the document activity's progress bar. At 100 the bar is
 * hidden; below 100 it is shown again if hidden, so a later page load brings it back.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DocWebChromeClient extends WebChromeClient {
    final DocInfoActivity activity;

    DocWebChromeClient(DocInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
