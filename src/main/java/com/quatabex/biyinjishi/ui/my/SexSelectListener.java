/*
 * Writes the picked option into sexText and activity.userInfo.Sex. The index which is applied to
 * options, so the array must be the same one, in the same order, that the dialog lists.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

class SexSelectListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;
    final String[] options;

    SexSelectListener(PersonalInfoActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sexText.setText(options[which]);
        activity.userInfo.Sex = options[which];
    }
}
