/*
 * Handles a tap in the region picker according to the adapter's mode. A province tap records the
 * province and requests its cities. A city tap records the city, shows a progress dialog and
 * requests zone data, with level set to 1 so that CitySelectHandler loads districts when the data
 * is ready. A district tap completes the selection, posts it on the EventBus and closes the
 * picker. progressDialog, level and sequence are shared with CitySelectHandler, which dismisses
 * the dialog and reads the other two.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.app.ProgressDialog;
import android.view.View;

import cn.tan.lib.common.PostedEvent;

import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.DataQuery;
import com.quatabex.biyinjishi.model.ZoneCityDistrict;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.model.ZoneProvince;

import de.greenrobot.event.EventBus;

class RegionClickListener implements View.OnClickListener {

	final RegionAdapter adapter;
	final int position;

	RegionClickListener(RegionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.mode == 0) {
			ZoneProvince province = (ZoneProvince) adapter.data.get(position);
			adapter.activity.provinceTab.setText(province.getN());
			// The province code is sent as a string, and the city list comes back through the
			// activity's handler.
			ApiClient.getInstance().getCityList(adapter.context, adapter.activity.handler, province.getC() + "");
			adapter.activity.selectedCity.provinceId = "" + province.getC();
			adapter.activity.selectedCity.provinceName = province.getN();
		} else if (adapter.mode == 1) {
			ZoneCitySelect city = (ZoneCitySelect) adapter.data.get(position);
			adapter.activity.cityTab.setText(city.getN());
			// sequence is set first because both the query below and the later district lookup
			// read it.
			adapter.activity.sequence = city.getC();

			// Not indeterminate, and the user can cancel it. CitySelectHandler dismisses it on
			// success or error.
			adapter.activity.progressDialog = ProgressDialog.show(adapter.context, "", "获取区县信息中...", false, true);
			// The city code is the only non-zero value passed in this query.
			DataQuery dataQuery = new DataQuery(0L, 0L, adapter.activity.sequence, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
			ApiClient.getInstance().requestZoneData(adapter.context, adapter.activity.handler, dataQuery);

			adapter.activity.level = 1;
			adapter.activity.selectedCity.cityId = "" + adapter.activity.sequence;
			adapter.activity.selectedCity.cityName = city.getN();

		} else if (adapter.mode == 2) {
			ZoneCityDistrict district = (ZoneCityDistrict) adapter.data.get(position);
			adapter.activity.districtTab.setText(district.getN());
			adapter.activity.selectedCity.areaId = "" + district.getC();
			adapter.activity.selectedCity.areaName = district.getN();

			//向监听发出更新信息
			EventBus.getDefault().post(new PostedEvent().add("selectCity", adapter.activity.selectedCity)
					.putEvent("EventAddAddress"));

			// The picker closes right after posting the selectCity payload under the
			// EventAddAddress event.
			adapter.activity.finish();
		}
	}
}
