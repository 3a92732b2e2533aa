/*
 * Keeps link navigation inside the same WebView: it loads each requested URL itself and returns
 * true.
 */
package com.quatabex.biyinjishi.location;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SelfLoadWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
