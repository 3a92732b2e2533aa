/*
 * Cancels the comment-update ApiRequest when CommentUpdateTask's progress dialog is dismissed,
 * either by the user backing out or by the task closing it after finishing.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class CommentUpdateDismissListener implements DialogInterface.OnDismissListener {
    private final CommentUpdateTask task;
    private final ApiRequest request;

    CommentUpdateDismissListener(CommentUpdateTask commentUpdateTask, ApiRequest apiRequest) {
        task = commentUpdateTask;
        request = apiRequest;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }
}
