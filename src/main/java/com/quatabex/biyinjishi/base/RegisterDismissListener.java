/*
 * Cancels the registration request when its progress dialog is dismissed, including the dismissal
 * RegisterTask performs once the reply has been handled.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class RegisterDismissListener implements DialogInterface.OnDismissListener {
    final RegisterTask task;
    final ApiRequest request;

    RegisterDismissListener(RegisterTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }

}
