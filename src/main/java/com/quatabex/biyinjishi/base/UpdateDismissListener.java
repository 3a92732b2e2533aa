/*
 * Dismiss listener that cancels a DealUpdateTask's ApiRequest when that task's progress dialog
 * closes, including when the user cancels it.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

/**
 * 对话框关闭时取消请求
 */
class UpdateDismissListener implements DialogInterface.OnDismissListener {

    final DealUpdateTask owner;
    final ApiRequest request;

    UpdateDismissListener(DealUpdateTask owner, ApiRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.cancel();
    }
}
