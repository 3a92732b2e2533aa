/*
 * Applies results posted for the search screen: either an error toast or the recommendation list.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.model.SearchRecommend;

import java.util.List;

class SearchHandler implements Handler.Callback {

	final SearchActivity activity;

	SearchHandler(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
			case 24:
				ToastUtil.showLongToast(message.obj);
				break;

			case 23:
				// Old chips are removed first so that repeated results do not stack.
				activity.historyFlow.removeAllViews();
				activity.recommends = (List<SearchRecommend>) message.obj;
				for (int i = 0; i < activity.recommends.size(); i++) {
					SearchRecommend recommend = (SearchRecommend) activity.recommends.get(i);
					// ShowPosition 0 fills the search box hint and the fallback keyword; every
					// other recommendation becomes a chip. If several have position 0, the last
					// one wins.
					if (recommend.ShowPosition == 0) {
						//搜索文字框推荐.
						activity.keyword = recommend.SearchWords;
						activity.searchInput.setHint(recommend.DisplayWords);
					} else {
						activity.historyFlow.addView(activity.createRecommendView(recommend));
					}
				}
		}
		// Returning false lets the Handler's own handleMessage also run.
		return false;
	}
}
