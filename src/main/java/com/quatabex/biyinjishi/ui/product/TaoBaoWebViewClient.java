/*
 * WebView client for the product detail page that injects a 25% top body margin once the page
 * matching product.DURL finishes loading; other URLs and devices before KitKat are left unchanged.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TaoBaoWebViewClient extends WebViewClient {
    final ProductByTaoBaoActivity activity;
    
    TaoBaoWebViewClient(ProductByTaoBaoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // shift the detail page body down once the detail URL has loaded
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && url.equals(activity.product.DURL)) {
            activity.detailWebView.loadUrl("javascript:document.body.style.marginTop=\"25%\"; void 0");
        }
    }
}
