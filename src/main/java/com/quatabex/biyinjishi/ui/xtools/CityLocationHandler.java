/*
 * Applies results posted to the city-location screen's handler: a city list arriving, a list
 * error, a located city and a locate failure. For the located city it also wires the retry,
 * select-located and select-default click listeners. Those listeners read activity.currentCity at
 * click time, so that field is set before they are attached.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.List;

class CityLocationHandler implements Handler.Callback {

	final CityLocationActivity activity;

	CityLocationHandler(CityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
			case 5:
				// The list is stored before showCities runs, so the display reads the new list.
				activity.cityList = (List<ZoneCitySelect>) message.obj;
				activity.showCities();
				break;

			case 6:
				activity.showLoadError();
				break;

			case 3:
				activity.currentCity = (ZoneCitySelect) message.obj;

				activity.locatingProgress.setVisibility(View.GONE);
				// isLocating is set by LocationResultListener. When coordinates were unavailable,
				// the failure text is shown and tapping it restarts locating; otherwise the retry
				// tap is cleared.
				activity.retryText.setText(activity.isLocating ? "GPS定位" : "定位失败,默认选择北京,点击重试");
				if (!activity.isLocating) {
					activity.retryText.setOnClickListener(new RetryLocationClickListener(this));
				} else {
					activity.retryText.setOnClickListener(null);
				}

				activity.locatingText.setVisibility(View.VISIBLE);
				activity.locatingText.setText(activity.currentCity.getN());
				activity.locatingText.setOnClickListener(new SelectLocatedCityListener(this));

				activity.failLayout.setOnClickListener(new SelectDefaultCityListener(this));
				break;

			case 4:
				activity.showLocateFailed();
				break;

			case -999:
				// Shows the message object as a toast, then falls back to the same error view as
				// the list-load error.
				ToastUtil.showLongToast(message.obj);
				activity.showLoadError();
				break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
