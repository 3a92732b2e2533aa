/*
 * Cancels the comment-delete ApiRequest when CommentDeleteTask's progress dialog is dismissed,
 * either by the user backing out or by the task itself closing the dialog after finishing.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class CommentDeleteDismissListener implements DialogInterface.OnDismissListener {
    private final CommentDeleteTask task;
    private final ApiRequest request;

    CommentDeleteDismissListener(CommentDeleteTask commentDeleteTask, ApiRequest apiRequest) {
        task = commentDeleteTask;
        request = apiRequest;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }
}
