/*
 * Starts a search from the keyboard's search action or an Enter key. When the box is empty, it
 * falls back to the recommended keyword.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.location.Navigator;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		// keyEvent is null for IME actions, hence the null check before its key code is read.
		if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			String keyword = activity.searchInput.getText().toString();
			if (StringUtils.isEmpty(keyword)) {
				// activity.keyword is the hint keyword set by SearchHandler. Empty-box searches
				// are not saved to history.
				Navigator.openSearchResult(activity.context, "" + activity.keyword);
			} else {
				Navigator.openSearchResult(activity.context, "" + keyword);
				activity.saveHistory(activity.searchInput.getText().toString());
			}
			// Returning true consumes the action.
			return true;
		}
		return false;
	}
}
