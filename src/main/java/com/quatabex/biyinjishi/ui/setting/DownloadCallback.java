/*
 * Receives download events for the update package and reflects them in the owning UpdateDialog. It
 * updates the progress dialog's text and bar, closes it on finish, and passes success or failure
 * to showResultDialog as type 1 or 0, which DownloadResultListener turns into install or retry.
 */
package com.quatabex.biyinjishi.ui.setting;

import cz.msebera.android.httpclient.Header;

import com.quatabex.biyinjishi.image.FileCallback;

import java.io.File;

class DownloadCallback implements FileCallback {
    final UpdateDialog dialog;

    DownloadCallback(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.downloadDialog.setMessage("开始下载");
    }

    @Override
    public void onFailure(int code, Header[] headers, Throwable throwable, File file) {
        dialog.showResultDialog(0, "下载失败", file);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(long count, long total) {
        if (dialog.downloadDialog != null && dialog.downloadDialog.isShowing()) {
            // The percentage is bytes received over total bytes; for example 512 of 2048 gives 25.
            dialog.downloadDialog.setProgress((int) (count * 1.0 / total * 100));
        } else {
            // If the progress dialog is gone or hidden, the request is cancelled instead of
            // reporting progress.
            dialog.downloadTask.requestHandle.cancel(true);
        }
    }

    @Override
    public void onFinish() {
        dialog.downloadDialog.dismiss();
    }

    @Override
    public void onSuccess(File file) {
        dialog.showResultDialog(1, "下载成功", file);
    }
}
