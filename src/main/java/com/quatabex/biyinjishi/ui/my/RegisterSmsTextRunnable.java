/*
 * Writes a received SMS code into RegisterActivity's code field on the UI thread, clearing the
 * field first.
 */
package com.quatabex.biyinjishi.ui.my;

class RegisterSmsTextRunnable implements Runnable {
    final RegisterSmsListener listener;
    final String text;

    RegisterSmsTextRunnable(RegisterSmsListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        this.listener.activity.codeEdit.setText("");
        // Concatenating with "" turns a null code into the text "null".
        this.listener.activity.codeEdit.setText(this.text + "");
    }
}
