/*
 * Offer detail screen that loads a fixed web address into a WebView under the 我的优惠 title.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.webkit.WebView;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.WebViewConfigurer;

/**
 * 我的优惠详情
 * 
 *
 */
public class MyOfferInfoActivity extends BaseActivity {

	private WebView webView;

	@Override
	public void initView() {
		actionBar("我的优惠");
		webView = (WebView) getView(R.id.webView);
		// WebViewConfigurer applies its settings before loadUrl, so the first page load already
		// uses them.
		WebViewConfigurer.configure(webView, context);
		webView.loadUrl("http://www.baidu.com");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offer_info);
		initView();
	}

}
