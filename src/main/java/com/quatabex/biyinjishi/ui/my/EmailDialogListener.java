/*
 * Handles the confirm click of an email input dialog for PersonalInfoActivity. The typed text is
 * checked with StringUtils.isEmail; if it passes it is shown and stored, otherwise a toast asks
 * for a valid address.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

class EmailDialogListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;
    final EditText input;

    EmailDialogListener(PersonalInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText email = this.input;
        String text = email.getText() + "";
        if (StringUtils.isEmail(text)) {
            this.activity.emailText.setText(text);
            // The stored value is read back from the view, so userInfo.EMail always matches what
            // the screen shows.
            this.activity.userInfo.EMail = this.activity.emailText.getText().toString();
        } else {
            ToastUtil.showToast("请输入正确的邮箱");
        }

    }
}
