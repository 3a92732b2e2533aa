/*
 * Cancels the prepared upload ApiRequest when FileUploadTask's progress dialog is dismissed,
 * whether by the user cancelling or by the task closing it after finishing.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class FileUploadDismissListener implements DialogInterface.OnDismissListener {
    private final FileUploadTask uploadTask;
    private final ApiRequest apiRequest;

    FileUploadDismissListener(FileUploadTask uploadTask,ApiRequest apiRequest) {
        this.uploadTask = uploadTask;
        this.apiRequest = apiRequest;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        apiRequest.cancel();
    }
}
