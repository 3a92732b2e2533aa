package com.quatabex.biyinjishi.location;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up the app's web pages: scripts and page storage on, pages fitted to the view's width,
 * links opened in the same view and downloads handed to another app.
 */
public class WebViewConfigurer {

    public static void configure(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new SelfLoadWebViewClient());
        webView.setDownloadListener(new ExternalDownloadListener(context));
    }
}
