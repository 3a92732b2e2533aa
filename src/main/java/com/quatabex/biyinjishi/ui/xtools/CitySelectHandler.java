/*
 * Drives the province → city → district picker from results posted to its handler. A city list
 * resets the city and district selections. A data-ready message either reloads provinces at level
 * 0 or, at level 1, reads districts for activity.sequence from the local database. Errors show a
 * toast and, at level 0, a reload button. RegionClickListener sets level, sequence and
 * progressDialog, which these branches read.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.db.DBHelper;

import java.util.List;

class CitySelectHandler implements Handler.Callback {

	final CitySelectActivity activity;

	CitySelectHandler(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
			case 312:
				List cities = (List) message.obj;
				// A new province makes any earlier city and district invalid, so both ids and
				// names are blanked and the tab labels restored.
				activity.cityAdapter.setData(cities, true);
				activity.switchTab(1);
				activity.selectedCity.cityName = "";
				activity.selectedCity.cityId = "";
				activity.selectedCity.areaId = "";
				activity.selectedCity.areaName = "";
				activity.cityTab.setText("市");
				activity.districtTab.setText("区/县");
				break;

			case 313:
				ToastUtil.showLongToast(message.obj);
				break;

			case 9:
				if (activity.level == 0) {
					activity.initData();
				} else if (activity.level == 1) {
					// activity.sequence holds the city code chosen in RegionClickListener.
					List districts = DBHelper.getInstance().selectZoneCityDistrictOrderAsc(activity.sequence);
					activity.districtAdapter.setData(districts, true);
					activity.switchTab(2);
					activity.selectedCity.areaId = "";
					activity.selectedCity.areaName = "";
					activity.districtTab.setText("区/县");
				}
				// The dialog may be null or already dismissed, hence both checks.
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				break;

			case 16:
				// Prefixing with "" turns a null message into the text "null" instead of failing.
				ToastUtil.showLongToast("" + message.obj);
				if (activity.level == 0) {
					//有错误信息,显示按钮,供用户重新刷新数据
					activity.emptyLayout.showError(new CitySelectReloadListener(this));
				}
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				break;
		}
		// Returning false lets the Handler's own handleMessage also run.
		return false;
	}
}
