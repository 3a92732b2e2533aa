/*
 * Clears the one-element flag shared with CommentImagesUploadTask, which checks it before each
 * upload, so dismissing the progress dialog stops the remaining images from being sent.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

class CommentImagesDismissListener implements DialogInterface.OnDismissListener {
    private final CommentImagesUploadTask uploadTask;
    private final boolean[] isPost;//false是取消上传

    CommentImagesDismissListener(CommentImagesUploadTask uploadTask, boolean[] isPost) {
        this.uploadTask = uploadTask;
        this.isPost = isPost;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        isPost[0] = false;
    }
}
