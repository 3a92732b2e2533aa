/*
 * Passes each received SMS code to RegisterActivity by posting a RegisterSmsTextRunnable with
 * runOnUiThread, so the code field is written only on the UI thread.
 */
package com.quatabex.biyinjishi.ui.my;

import com.quatabex.biyinjishi.receiver.SmsCodeCallback;

class RegisterSmsListener implements SmsCodeCallback {
    final RegisterActivity activity;

    RegisterSmsListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeReceived(String code) {
        this.activity.runOnUiThread(new RegisterSmsTextRunnable(this, code));
    }
}
