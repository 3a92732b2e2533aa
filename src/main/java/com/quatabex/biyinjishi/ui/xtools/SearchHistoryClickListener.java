/*
 * Opens search results for the history keyword at the captured position.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class SearchHistoryClickListener implements View.OnClickListener {

	final SearchHistoryAdapter adapter;
	final int position;

	SearchHistoryClickListener(SearchHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		 // Prefixing with "" makes a null entry into the query "null".
		 Navigator.openSearchResult(adapter.context, "" + adapter.data.get(position));
	}
}
