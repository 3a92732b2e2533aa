/*
 * In-app browser that loads the URL from the "url" extra into a WebView set up by
 * WebViewConfigurer. It offers back, forward and refresh buttons and shows progress through
 * WebProgressClient. The back key first moves through page history. The WebView is paused and
 * resumed with the activity and destroyed in onDestroy.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.WebViewConfigurer;

/**
 * 网页浏览器
 */

public class WebActivity extends BaseActivity implements View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;

    private TextView backButton;
    private TextView forwardButton;
    private TextView refreshButton;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        readUrl();
        // initView runs even when readUrl has called finish, because finish only schedules the
        // close.
        initView();
    }

    public void readUrl() {
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            finish();
        }
    }

    @Override
    public void initView() {
        actionBar("浏览器");
        webView = (WebView) getView(R.id.webView);
        progressBar = (ProgressBar) getView(R.id.progressBar);
        backButton = (TextView) getView(R.id.backButton);
        forwardButton = (TextView) getView(R.id.forwardButton);
        refreshButton = (TextView) getView(R.id.refreshButton);

        // Configuration is applied before the clients are set and before loadUrl, so the first
        // load uses these settings.
        WebViewConfigurer.configure(webView, context);
        webView.setWebViewClient(new WebClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(url);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View sourceView) {
        switch (sourceView.getId()) {
            case R.id.backButton:
                webView.goBack();
                break;
            case R.id.forwardButton:
                webView.goForward();
                break;
            case R.id.refreshButton:
                webView.reload();
                break;
        }
    }

    /**
     * 返回按钮被点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the page has history; otherwise default handling
        // closes the activity.
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript and layout timers for all WebViews in the process, and
        // onResume turns them back on.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * 销毁页面
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.stopLoading();
                // Child views are removed and loading is stopped before destroy releases the
                // WebView.
                webView.removeAllViews();
                webView.destroy();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
