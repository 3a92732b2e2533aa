/*
 * Controls navigation inside the web screen's WebView. Links are loaded in the same view, except
 * mailto and tel links, which are handed to a system app through an ACTION_VIEW intent. When a
 * page finishes, its title becomes the action bar title. The other overrides keep the default
 * behaviour, which for SSL errors cancels the load.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.tan.lib.util.StringUtils;

class WebClient extends WebViewClient {

    final WebActivity activity;

    WebClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Uses the title held by the activity's webView rather than the view argument; the two
        // refer to the page that just finished.
        activity.actionBarWidget.setTitle(activity.webView.getTitle());
        if (activity.webView.getContentHeight() != 0) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 默认实现会取消加载
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL that passes apkValidate is loaded directly, exactly as in the final branch; only
        // mailto and tel links leave the WebView.
        if (!StringUtils.isEmpty(url) && StringUtils.apkValidate(url)) {
            // 直接加载
            view.loadUrl(url);
        } else if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            // 不做处理，打开系统应用
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When no installed app handles the scheme, the exception is caught and the tap has no
            // effect.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 没有可处理该链接的应用
            }
        } else {
            // 其他链接直接加载
            view.loadUrl(url);
        }
        // Returning true tells the WebView not to load the URL itself, since every branch either
        // calls loadUrl or starts an intent.
        return true;
    }

}
