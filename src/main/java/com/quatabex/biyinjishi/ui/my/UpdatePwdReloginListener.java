/*
 * Button handler of the password-changed dialog: it calls ApiClient logout with the
 * change-password screen's context, reached through the UpdatePwdHandler that built the dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.base.ApiClient;

class UpdatePwdReloginListener implements DialogInterface.OnClickListener{
    final UpdatePwdHandler handler;
    UpdatePwdReloginListener(UpdatePwdHandler handler){
        this.handler=handler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.getInstance().logout(handler.activity.context);
    }
}
