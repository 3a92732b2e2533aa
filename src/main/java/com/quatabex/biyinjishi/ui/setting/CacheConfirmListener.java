/*
 * Positive-button handler attached to the cache confirmation dialog in SettingActivity; a click
 * dismisses the dialog it was pressed in and does nothing else.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

class CacheConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    CacheConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
