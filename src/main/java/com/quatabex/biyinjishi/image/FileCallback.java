/*
 * Listener contract for file transfers: start, byte progress, success or failure with the file,
 * cancellation, and finish.
 */
package com.quatabex.biyinjishi.image;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public interface FileCallback {
    void onStart();

    void onFailure(int statusCode, Header[] headers, Throwable throwable, File file);

    void onProgress(long completed, long total);

    void onSuccess(File file);

    void onCancel();

    void onFinish();
}
