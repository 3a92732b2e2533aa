/*
 * Handles a tap on an advertisement from the welcome screen by passing the ad's response link to
 * the navigator's web opener, but only when the link passes the URL check.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.AdvInfo;

class AdvClickListener implements View.OnClickListener {
    final WelcomeActivity activity;
    final AdvInfo advInfo;

    AdvClickListener(WelcomeActivity activity, AdvInfo advInfo) {
        this.activity = activity;
        this.advInfo = advInfo;
    }

    @Override
    public void onClick(View v) {
        // An ad whose link is empty or not a URL ignores the tap.
        if (StringUtils.isUrl(advInfo.AdvResponseLink)) {
            //转到广告页面
            Navigator.openWeb(activity.context, advInfo.AdvResponseLink);
        }
    }
}
