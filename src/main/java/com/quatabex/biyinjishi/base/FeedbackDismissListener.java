/*
 * Cancels the in-flight feedback request when its progress dialog is dismissed, so closing the
 * dialog stops the network call that FeedbackTask started.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    final FeedbackTask task;
    final ApiRequest request;

    FeedbackDismissListener(FeedbackTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.cancel();

    }
}
