/*
 * Cancels the pending remove-favorite request when its progress dialog is dismissed, whether the
 * user backs out or the task dismisses it after the reply.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class RemoveFavoriteDismissListener implements DialogInterface.OnDismissListener {
    final RemoveFavoriteTask task;
    final ApiRequest request;

    RemoveFavoriteDismissListener(RemoveFavoriteTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }

}
