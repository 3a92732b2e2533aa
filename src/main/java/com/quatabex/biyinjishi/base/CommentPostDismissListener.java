/*
 * Cancels the comment-post ApiRequest when CommentPostTask's progress dialog is dismissed, which
 * happens on user cancel and also when the task closes the dialog after finishing.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

class CommentPostDismissListener implements DialogInterface.OnDismissListener {
    private final CommentPostTask commentPostTask;
    private final ApiRequest request;

    CommentPostDismissListener(CommentPostTask commentPostTask, ApiRequest apiRequest) {
        this.commentPostTask = commentPostTask;
        request = apiRequest;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        request.cancel();
    }
}
