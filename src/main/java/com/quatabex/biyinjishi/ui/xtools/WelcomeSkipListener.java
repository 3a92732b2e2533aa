/*
 * Handles the skip button on the welcome screen according to activity.model. 0 opens city location
 * and closes the welcome screen, 1 only closes it, and any other value does nothing.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class WelcomeSkipListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeSkipListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.model == 0) {
            Navigator.openCityLocation(activity.context);
            activity.finish();
        } else if (activity.model == 1) {
            activity.finish();
        }
    }
}
