package com.quatabex.biyinjishi.base;

import android.content.DialogInterface;
import android.os.Looper;

import com.quatabex.biyinjishi.image.ApiRequest;

/**
 * Cancels the WX login request whenever its progress dialog is dismissed, for whatever reason, and
 * quits the Looper that served the dialog.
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
        // The dialog runs on the Looper of the sign-in callback's thread; with it gone, that
        // thread's loop ends.
        Looper.myLooper().quitSafely();
    }
}
