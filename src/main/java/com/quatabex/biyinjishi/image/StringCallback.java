/*
 * Listener contract for text requests: start, byte progress, success with the body text, failure
 * with status and error text, cancellation, finish.
 */
package com.quatabex.biyinjishi.image;

import cz.msebera.android.httpclient.Header;

public interface StringCallback {
    void onStart();

    void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse);

    void onProgress(long completed, long total);

    void onSuccess(String str);

    void onCancel();

    void onFinish();
}
