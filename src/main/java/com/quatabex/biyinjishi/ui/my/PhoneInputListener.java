/*
 * Accepts a phone number from the dialog only when StringUtils.phoneValidate passes. The label is
 * set first and MobilePhone is then read back from it, so both hold the same text. Input that
 * fails shows a toast and changes nothing.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

class PhoneInputListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;
    final EditText inputText;

    PhoneInputListener(PersonalInfoActivity activity, EditText inputText) {
        this.activity = activity;
        this.inputText = inputText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Appending "" turns the Editable into a String for the validator.
        if (StringUtils.phoneValidate(inputText.getText() + "")) {
            activity.phoneText.setText(inputText.getText());
            activity.userInfo.MobilePhone = activity.phoneText.getText().toString();
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }
}
