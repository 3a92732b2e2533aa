/*
 * Keeps a BtnAddLess reference but handles no keys. onKey always returns false, so every key event
 * goes on to the view's normal handling.
 */
package com.quatabex.biyinjishi.widget;

import android.view.KeyEvent;
import android.view.View;

class BtnAddLessKeyListener implements View.OnKeyListener {
    final BtnAddLess button;

    BtnAddLessKeyListener(BtnAddLess btn) {
        super();

        this.button = btn;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
