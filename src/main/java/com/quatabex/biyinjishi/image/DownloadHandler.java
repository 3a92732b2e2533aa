/*
 * Adapts async-http's range file handler to a FileCallback by forwarding each lifecycle event the
 * library raises unchanged, except that success passes on only the file.
 */
package com.quatabex.biyinjishi.image;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;

import java.io.File;

/**
 * Downloads into a file, resuming a partial one, and reports each step to the FileCallback.
 */
class DownloadHandler extends RangeFileAsyncHttpResponseHandler {
    final ApiRequest request;
    final FileCallback callback;

    /**
     * super(file) names the file the response body is written to; the range handler continues from
     * the bytes already in it.
     */
    DownloadHandler(ApiRequest request, File file, FileCallback callback) {
        super(file);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        callback.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        // The status code and headers are dropped here, so the callback gets only the finished
        // file.
        callback.onSuccess(file);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        callback.onFailure(statusCode, headers, throwable, file);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
