/*
 * Action-bar button on the login screen that opens the main screen directly; this code neither
 * finishes the login activity nor dismisses its dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

import com.quatabex.biyinjishi.location.Navigator;

class LoginNavigateListener implements ActionBarWidget.OnButtonClickListener{
    final LoginActivity activity;

    LoginNavigateListener(LoginActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Navigator.openMain(activity.context);
    }
}
