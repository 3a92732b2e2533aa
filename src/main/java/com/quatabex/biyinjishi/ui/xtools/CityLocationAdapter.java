/*
 * Binds a city list to rows that show a letter header and the city name, and supports jumping to a
 * letter. A section is the char code of a city's upper-cased first getNF() character. A row shows
 * its header only when it is the first row with that code, so the list must already be grouped by
 * initial (for example by the initial comparators) for each letter to get one header. Tapping a
 * row saves that city through CityItemClickListener.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.List;

/**
 * Alphabetical city list. A section is the char value of an item's upper-cased first getNF()
 * character.
 */
public class CityLocationAdapter extends SimpleBaseAdapter<ZoneCitySelect> implements SectionIndexer {

	final CityLocationActivity activity;

	public CityLocationAdapter(CityLocationActivity activity, Context context, List data) {
		super(context, data);
		this.activity = activity;
	}

	@Override
	public int getItemResource() {
		return R.layout.list_item_city_section;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {

		ZoneCitySelect city = data.get(position);

		TextView textView0 = (TextView) holder.getView(R.id.tv_city_section_letter);
		TextView textView1 = (TextView) holder.getView(R.id.tv_city_section_name);

		// Example: getNF() "beijing" gives section 'B' (66). getPositionForSection(66) returns the
		// first index whose initial is 'B', and only that row shows the header.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			textView0.setVisibility(View.VISIBLE);
			textView0.setText(city.getNF().substring(0, 1).toUpperCase());
		} else {
			textView0.setVisibility(View.GONE);
		}

		textView1.setText(city.getN());
		convertView.setOnClickListener(new CityItemClickListener(this, city));
		return convertView;
	}


	@Override
	public int getPositionForSection(int i) {
		// Linear scan from index 0, so the first match wins. It returns -1 when no item starts
		// with the letter, which LetterChangedListener checks for.
		for (int j = 0; j < getCount(); j++) {
			String sortStr = data.get(j).getNF().toUpperCase();
			char firstChar = sortStr.charAt(0);
			if (firstChar == i) {
				return j;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int i) {
		// An empty getNF() string throws StringIndexOutOfBoundsException here.
		return data.get(i).getNF().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		// No section labels are supplied; sections are looked up by char code instead.
		return new Object[0];
	}
}
