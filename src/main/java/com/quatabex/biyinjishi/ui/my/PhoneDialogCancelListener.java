/*
 * Dismisses the activity's phone dialog from its cancel button; the phone label and
 * activity.userInfo.MobilePhone keep their previous values.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

class PhoneDialogCancelListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;

    PhoneDialogCancelListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.phoneDialog.dismiss();
    }
}
