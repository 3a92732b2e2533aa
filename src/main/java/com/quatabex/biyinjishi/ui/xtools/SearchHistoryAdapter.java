/*
 * Shows saved search keywords one per row; tapping a row starts a search for that keyword through
 * SearchHistoryClickListener.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;

import java.util.List;

public class SearchHistoryAdapter extends SimpleBaseAdapter<String> {

	final SearchActivity activity;

	public SearchHistoryAdapter(SearchActivity activity, Context context, List data) {
		super(context, data);
		this.activity = activity;
	}

	@Override
	public int getItemResource() {
		return R.layout.list_item_search_history;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {

		TextView textView = (TextView) holder.getView(R.id.tv_search_history_keyword);
		textView.setText(data.get(position));
		// The listener keeps only the position and reads data when tapped, so it uses the list as
		// it is at click time.
		convertView.setOnClickListener(new SearchHistoryClickListener(this, position));
		return convertView;
	}
}
