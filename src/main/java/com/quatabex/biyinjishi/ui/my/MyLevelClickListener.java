/*
 * Opens the level-info screen through Navigator with the MyLevelActivity's context on every tap,
 * without looking at the tapped view.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class MyLevelClickListener implements View.OnClickListener {
    final MyLevelActivity activity;

    MyLevelClickListener(MyLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMyLevelInfo(activity.context);
    }
}
