package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.image.ApiRequest;

/**
 * Cancels the WX login request whenever its progress dialog is dismissed, for whatever reason.
 */
class WxLoginDismissListener implements DialogInterface.OnDismissListener {

    final WxLoginTask loginTask;
    final ApiRequest request;

    WxLoginDismissListener(WxLoginTask loginTask, ApiRequest request){
         this.loginTask = loginTask;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.request.cancel();
    }
}
