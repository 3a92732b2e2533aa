/*
 * Clears search history. It shows a confirmation toast, deletes the cached entry under
 * "SearchHistoryKey", and empties the on-screen history adapter so that the cache and the list
 * stay in step.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.View;

import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ToastUtil;

class ClearHistoryClickListener implements View.OnClickListener {

	final SearchActivity activity;

	ClearHistoryClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ToastUtil.showLongToast("清除成功");
		ACache.get().remove("SearchHistoryKey");
		activity.historyAdapter.clear();
	}
}
