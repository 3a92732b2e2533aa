/*
 * Stores the outcome of a call in the owning ApiRequest's response field, which execute and
 * fetchToken read after a synchronous send.
 */
package com.quatabex.biyinjishi.image;

import cz.msebera.android.httpclient.Header;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;

class BodyResponseHandler extends AsyncHttpResponseHandler {
    final ApiRequest request;

    BodyResponseHandler(ApiRequest request, Looper looper) {
        super(looper);
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        Logger.e("http请求失败statusCode:" + statusCode + " errorResponse:" + responseBody + " Throwable:"
                + error.getMessage());
        // Failures are reduced to the status code as text, e.g. 404 becomes "404".
        request.response = statusCode + "";
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body becomes an empty string; bytes are decoded with the platform default
        // charset.
        request.response = responseBody == null ? "" : new String(responseBody);
    }
}
