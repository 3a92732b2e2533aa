/*
 * Handles the back button of the city location screen. It hides the soft keyboard, then either
 * goes to the main screen or just closes this one. Before going to the main screen it stores any
 * positioned city in the shared cache.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ActivityUtil;
import cn.tan.lib.util.InputUtil;

import com.quatabex.biyinjishi.common.StateFlags;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.MainActivity;

class CityLocationBackListener implements ActionBarWidget.OnButtonClickListener {
    final CityLocationActivity activity;

    CityLocationBackListener(CityLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        InputUtil.getInstance(activity.context).hideKeyboard();
        // getActivity here returns a boolean telling whether a MainActivity is currently tracked;
        // when none is, finishing this screen is the whole action.
        boolean hasMain = ActivityUtil.getInstance().getActivity(MainActivity.class);
        if (hasMain) {
            if (activity.positionedCity != null) {
                // Stored under a fixed cache key before navigating; when no city was positioned,
                // any value cached earlier under that key is left in place.
                ACache.get().put("PCD/ZoneCityPositioning", activity.positionedCity);
            }
            Navigator.openMainSwitchCity(activity.context, StateFlags.defaultState);
        } else {
            activity.finish();
        }
    }
}
