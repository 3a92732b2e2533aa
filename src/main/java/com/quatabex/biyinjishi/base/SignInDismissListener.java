/*
 * Cancels the given ApiRequest whenever the dialog it is attached to is dismissed, whether by the
 * user or by code.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class SignInDismissListener implements DialogInterface.OnDismissListener {
    final SignInTask task;
    final ApiRequest request;

    SignInDismissListener(SignInTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.request.cancel();
    }
}
