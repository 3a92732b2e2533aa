/*
 * Runs a new search from the results screen when the keyboard's search action or Enter is pressed,
 * and refuses empty input with a toast.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener {

	final SearchResultActivity activity;

	SearchResultEditorActionListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// The keyword is stored before the check, so even empty input replaces the previous
			// keyword.
			activity.keyword = activity.searchInput.getText().toString();
			if (StringUtils.isEmpty(activity.keyword)) {
				ToastUtil.showLongToast("搜索的内容不能为空");
			} else {
				// The search runs before the keyword is saved to history.
				activity.searchAll();
				activity.saveHistory(activity.keyword);
			}
			return true;
		}
		return false;
	}
}
