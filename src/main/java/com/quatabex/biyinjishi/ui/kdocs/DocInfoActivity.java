/*
 * Shows one knowledge document in a WebView. onCreate must read the DocList extra before initView,
 * because the title, the share button and the detail URL all come from it. initView attaches the
 * chrome client that drives the progress bar, then loads the URL built from the document code.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.location.WebViewConfigurer;
import com.quatabex.biyinjishi.model.DocList;

public class DocInfoActivity extends BaseActivity {
    DocList docList;
    ProgressBar progressBar;

    /**
     * The activity must be started with a serializable DocList under "docList", because initView
     * reads its fields straight away.
     */
    public void loadDocFromIntent() {
        docList = (DocList) getIntent().getSerializableExtra("docList");
    }

    @Override
    public void initView() {
        actionBar("" + docList.Title).setRightButton("分享", new DocShareClickListener(this));
        webView = (WebView) getView(R.id.webView);
        progressBar = (ProgressBar) getView(R.id.progressBar);
        webView.setWebChromeClient(new DocWebChromeClient(this));
        WebViewConfigurer.configure(webView, context);
        webView.loadUrl(ApiEndpoints.kdocDetailUrl("" + docList.Code));
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_info);
        loadDocFromIntent();
        initView();
        initData();
    }
}
