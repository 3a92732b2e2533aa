/*
 * Cancels the password change request when its progress dialog is dismissed, so closing the dialog
 * stops the call that PasswordChangeTask started.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class PasswordChangeDismissListener implements DialogInterface.OnDismissListener {
    final PasswordChangeTask task;
    final ApiRequest request;

    PasswordChangeDismissListener(PasswordChangeTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.cancel();

    }
}
