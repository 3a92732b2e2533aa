/*
 * Handles a tap on a banner image. When the ad's response link passes StringUtils.isUrl, it is
 * opened through Navigator.openWeb with the banner's context; otherwise the link is only written
 * to the log.
 */
package com.quatabex.biyinjishi.ui.home;

import android.content.Context;
import android.view.View;

import cn.tan.lib.util.StringUtils;

import com.logging.util.AppLog;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.AdvInfo;

class BannerClickListener implements View.OnClickListener {
    final BannerHolder holder;
    final AdvInfo info;
    final Context context;

    BannerClickListener(BannerHolder holder, AdvInfo info, Context context) {
        this.holder = holder;
        this.info = info;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isUrl(info.AdvResponseLink)) {
            Navigator.openWeb(context, info.AdvResponseLink);
        } else {
            AppLog.log("轮播图点击" + info.AdvResponseLink);
        }
    }
}
