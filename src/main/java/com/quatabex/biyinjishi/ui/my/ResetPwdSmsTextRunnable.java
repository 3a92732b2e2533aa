/*
 * Puts a received SMS code into ResetPwdActivity's code field on the UI thread, replacing any
 * earlier text.
 */
package com.quatabex.biyinjishi.ui.my;

class ResetPwdSmsTextRunnable implements Runnable {
    final ResetPwdSmsListener listener;
    final String text;

    ResetPwdSmsTextRunnable(ResetPwdSmsListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        this.listener.activity.codeEdit.setText("");
        // A null code becomes "null" through the string concatenation.
        this.listener.activity.codeEdit.setText(this.text + "");
    }
}
