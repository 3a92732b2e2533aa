/*
 * Passes the soft keyboard's Done action on to the owning BtnAddLess by setting its notified flag
 * and calling setCount. Every other action is ignored.
 */
package com.quatabex.biyinjishi.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class BtnAddLessEditorListener implements TextView.OnEditorActionListener {
    final BtnAddLess button;

    BtnAddLessEditorListener(BtnAddLess btn) {
        super();

        button = btn;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            this.button.notified = true;
            this.button.setCount();
        }
        // Returning false leaves the TextView's own handling of the action in place.
        return false;
    }
}
