/*
 * Handles the confirm button of the city-switch dialog. It caches the located city under the
 * positioning key and asks the main activity to reload city data, then closes the dialog.
 */
package com.quatabex.biyinjishi.ui.home;

import android.content.DialogInterface;

import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.model.ZoneCitySelect;

class CityConfirmListener implements DialogInterface.OnClickListener {
    final HomeHandlerCallback callback;
    final ZoneCitySelect city;

    CityConfirmListener(HomeHandlerCallback callback, ZoneCitySelect city) {
        this.callback = callback;
        this.city = city;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ACache.get().put("PCD/ZoneCityPositioning", city);
        callback.fragment.mainActivity.reloadCityData();
        dialog.dismiss();
    }
}
