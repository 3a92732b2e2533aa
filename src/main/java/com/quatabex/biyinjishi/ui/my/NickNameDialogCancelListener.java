/*
 * Closes the activity's nickname dialog from its cancel button, leaving the nickname label and
 * activity.userInfo as they were.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

class NickNameDialogCancelListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;

    NickNameDialogCancelListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.nicknameDialog.dismiss();
    }
}
