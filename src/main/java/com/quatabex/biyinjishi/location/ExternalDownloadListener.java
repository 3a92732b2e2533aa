/*
 * Hands WebView download requests to another app: it sends an ACTION_VIEW intent for the download
 * URL from the stored context.
 */
package com.quatabex.biyinjishi.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.tan.lib.util.StringUtils;

final class ExternalDownloadListener implements DownloadListener {

	final Context context;

	ExternalDownloadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// URLs that StringUtils.isEmpty reports as empty are skipped, so no intent is sent for
		// them.
		if (!StringUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			this.context.startActivity(intent);
		}
	}
}
