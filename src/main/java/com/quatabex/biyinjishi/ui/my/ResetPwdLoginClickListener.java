/*
 * Button handler of the reset-complete dialog: it calls ApiClient logout with the reset screen's
 * context, reached through the ResetPwdHandler that built the dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.base.ApiClient;

class ResetPwdLoginClickListener implements DialogInterface.OnClickListener{
    final ResetPwdHandler handler;

    ResetPwdLoginClickListener(ResetPwdHandler handler){
        this.handler=handler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.getInstance().logout(handler.activity.context);

    }
}
