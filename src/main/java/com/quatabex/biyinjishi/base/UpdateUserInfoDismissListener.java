/*
 * Cancels the user-info edit request when its progress dialog is dismissed, including the
 * dismissal UpdateUserInfoTask performs after handling the reply.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class UpdateUserInfoDismissListener implements DialogInterface.OnDismissListener {
    final UpdateUserInfoTask task;
    final ApiRequest request;

    UpdateUserInfoDismissListener(UpdateUserInfoTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }

}
