/*
 * Receives SMS codes for ResetPwdActivity and posts a ResetPwdSmsTextRunnable with runOnUiThread,
 * so view updates happen on the UI thread.
 */
package com.quatabex.biyinjishi.ui.my;

import com.quatabex.biyinjishi.receiver.SmsCodeCallback;

class ResetPwdSmsListener implements SmsCodeCallback {
    final ResetPwdActivity activity;

    ResetPwdSmsListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeReceived(String code) {
        this.activity.runOnUiThread(new ResetPwdSmsTextRunnable(this, code));
    }
}
