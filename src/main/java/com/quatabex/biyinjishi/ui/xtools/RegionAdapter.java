/*
 * One adapter class serves all three levels of the region picker. mode selects whether items are
 * provinces (0), cities (1) or districts (2). Both the row text and the click handling in
 * RegionClickListener cast items according to it.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.model.ZoneCityDistrict;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.model.ZoneProvince;

import java.util.List;

public class RegionAdapter extends SimpleBaseAdapter<Object> {

	final CitySelectActivity activity;
	/**
	 * Must match the element type of data, or the casts here and in RegionClickListener fail.
	 */
	int mode = 0;

	public RegionAdapter(CitySelectActivity activity, Context context, List data, int mode) {
		super(context, data);
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public int getItemResource() {
		return android.R.layout.simple_list_item_1;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {
		TextView textView = (TextView) holder.getView(android.R.id.text1);
		if (mode == 0) {
			textView.setText(((ZoneProvince) data.get(position)).getN());
		} else if (mode == 1) {
			textView.setText(((ZoneCitySelect) data.get(position)).getN());
		} else if (mode == 2) {
			// Any other mode leaves the recycled row's text unchanged but still attaches a click
			// listener.
			textView.setText(((ZoneCityDistrict) data.get(position)).getN());
		}
		// A new listener on each bind captures the current position and reads the item from data
		// at click time.
		convertView.setOnClickListener(new RegionClickListener(this, position));
		return convertView;
	}
}
