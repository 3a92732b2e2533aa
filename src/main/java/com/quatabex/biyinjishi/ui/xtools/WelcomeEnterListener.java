/*
 * Handles the enter button on the welcome screen by opening the main screen; this listener does
 * not finish the welcome activity.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class WelcomeEnterListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeEnterListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMain(activity.context);
    }
}
