/*
 * Forwards the async HTTP library's events to an ApiRequest exactly as
 * PrimaryStringResponseHandler does, with identical methods. Events reach the request's
 * resultListener when one is set, and the body or failure status is first stored as text in
 * request.response. The Looper passed in selects the thread that receives these events.
 */
package com.quatabex.biyinjishi.image;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;

import cz.msebera.android.httpclient.Header;

class SecondaryStringResponseHandler extends AsyncHttpResponseHandler {
    final ApiRequest request;

    SecondaryStringResponseHandler(ApiRequest request, Looper looper) {
        super(looper);
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        Logger.e("http请求失败statusCode:" + statusCode + " errorResponse:" + errorResponse + " Throwable:" + throwable.getMessage());
        // The status code becomes decimal text, so 500 gives "500", and that string is also handed
        // to the listener.
        this.request.response = statusCode + "";
        if (this.request.resultListener != null) {
            this.request.resultListener.onFailure(statusCode, headers, throwable, this.request.response);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.request.resultListener != null) {
            this.request.resultListener.onFinish();
        }
    }

    @Override
    public void onProgress(long progress, long total) {
        // Progress above total is not forwarded, so a negative total suppresses every update.
        if (this.request.resultListener != null && progress <= total) {
            this.request.resultListener.onProgress(progress, total);
        }
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.request.resultListener != null) {
            this.request.resultListener.onStart();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body yields an empty string, and other bodies decode with the platform default
        // charset. The text is stored before the listener sees it.
        this.request.response = responseBody == null ? "" : new String(responseBody);
        if (this.request.resultListener != null) {
            this.request.resultListener.onSuccess(this.request.response);
        }
    }
}
