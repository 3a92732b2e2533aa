/*
 * Cancels the reply ApiRequest when CommentReplyTask's progress dialog is dismissed, whether by
 * the user or by the task closing it after the request returns.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class CommentReplyDismissListener implements DialogInterface.OnDismissListener {
    private final CommentReplyTask task;
    private final ApiRequest request;

    CommentReplyDismissListener(CommentReplyTask commentReplyTask, ApiRequest apiRequest) {
        task = commentReplyTask;
        request = apiRequest;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }
}
