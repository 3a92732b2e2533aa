/*
 * Decides where the app goes once the splash delay ends, then finishes StartActivity.
 */
package com.quatabex.biyinjishi.ui.start;

import cn.tan.lib.util.ACache;
import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.location.Navigator;

class SplashNavigator implements Runnable {
    final StartActivity activity;

    SplashNavigator(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cache holds the version code under "FirstStart" once the welcome branch below has
        // run; a match means this version already went through it, so the main screen opens.
        if (("" + AppUtils.getVersionCode(activity.context)).equals(ACache.get().getAsString("FirstStart"))) {
            Navigator.openMain(activity.context);
        } else if (StringUtils.isEmpty(ACache.get(activity.context).getAsString("StartAdv"))) {
            Navigator.openWelcome(activity.context, 0);
            ACache.get().put("FirstStart", "" + AppUtils.getVersionCode(activity.context));
        } else {
            Navigator.openWelcome(activity.context, 2);
        }

        // Finishing here takes the splash off the back stack, whichever branch ran.
        activity.finish();
    }
}
