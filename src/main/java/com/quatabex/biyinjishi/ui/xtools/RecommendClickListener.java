/*
 * Opens search results for a recommendation chip's search words when the chip is tapped.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SearchRecommend;

class RecommendClickListener implements View.OnClickListener {

	final SearchActivity activity;
	final SearchRecommend recommend;

	RecommendClickListener(SearchActivity activity, SearchRecommend recommend) {
		this.activity = activity;
		this.recommend = recommend;
	}

	@Override
	public void onClick(View view) {
		// Prefixing with "" turns a null SearchWords into the query "null".
		Navigator.openSearchResult(activity.context, "" + recommend.SearchWords);
	}
}
