/*
 * Negative-button handler of the logout confirmation dialog in SettingActivity; it dismisses the
 * dialog and leaves the login state unchanged.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ExitCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
