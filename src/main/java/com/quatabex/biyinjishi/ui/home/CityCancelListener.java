package com.quatabex.biyinjishi.ui.home;

import android.content.DialogInterface;

import cn.tan.lib.util.ACache;

/**
 * Puts the chosen city back under the key (the positioning call has cached the located one there)
 * and closes the dialog. The chosen city stays, so a later location result can prompt again.
 */
class CityCancelListener implements DialogInterface.OnClickListener {
    final HomeHandlerCallback handler;

    CityCancelListener(HomeHandlerCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ACache.get().put("PCD/ZoneCityPositioning", handler.fragment.selectedCity);
        dialog.dismiss();
    }
}
