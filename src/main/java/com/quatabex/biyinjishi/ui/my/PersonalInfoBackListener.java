/*
 * Calls saveUserInfo when the action bar button is pressed. It does not finish the activity
 * itself; the shown finish() sits in PersonalInfoHandlerCallback's code 80 branch.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

class PersonalInfoBackListener implements ActionBarWidget.OnButtonClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoBackListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveUserInfo();
    }
}
