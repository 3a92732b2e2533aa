/*
 * Cancels the pending add-favorite request when its progress dialog goes away, whether the user
 * backs out or the task dismisses it after the reply.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class AddFavoriteDismissListener implements DialogInterface.OnDismissListener {
    final AddFavoriteTask task;
    final ApiRequest request;

    AddFavoriteDismissListener(AddFavoriteTask task, ApiRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }

}
