/*
 * Dismisses the activity's sex dialog from its cancel button, leaving sexText and
 * activity.userInfo.Sex unchanged.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

class SexDialogCancelListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;

    SexDialogCancelListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sexDialog.dismiss();
    }
}
