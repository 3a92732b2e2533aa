/*
 * Click handler for the settings logout view; it only shows the activity's prebuilt exit
 * confirmation dialog.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.view.View;

// 监听退出
class ShowUpdateClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    ShowUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.show();
    }
}
