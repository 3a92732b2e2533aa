/*
 * Copies the dialog's text into the nickname label and into activity.userInfo.NickName with no
 * checks, so empty input stores an empty name. Nothing is sent from here.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;
import android.widget.EditText;

class NickNameInputListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;
    final EditText inputText;

    NickNameInputListener(PersonalInfoActivity activity, EditText inputText) {
        this.activity = activity;
        this.inputText = inputText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.nicknameText.setText(inputText.getText());
        activity.userInfo.NickName = inputText.getText().toString();
    }
}
