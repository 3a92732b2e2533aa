/*
 * Positive-button handler of the logout confirmation dialog: it logs the user out through the
 * shared ApiClient with the activity's context, then closes the dialog.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.base.ApiClient;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ExitConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.getInstance().logout(activity.context);
        dialog.dismiss();
    }
}
