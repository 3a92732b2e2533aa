/*
 * Dismiss listener that cancels a DealReserveTask's ApiRequest when the caller-supplied progress
 * dialog closes, including when the user cancels it.
 */
package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

/**
 * 对话框关闭时取消请求
 */
class ReserveDismissListener implements DialogInterface.OnDismissListener {

    final DealReserveTask owner;
    final ApiRequest request;

    ReserveDismissListener(DealReserveTask owner, ApiRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.cancel();
    }
}
