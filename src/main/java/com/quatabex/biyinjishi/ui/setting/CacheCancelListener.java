/*
 * Negative-button handler for the cache confirmation dialog that SettingActivity builds; a click
 * only dismisses that dialog and leaves the cache as it is.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

class CacheCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    CacheCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
