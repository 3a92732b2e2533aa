/*
 * Starts a search from the keyboard. Either the IME search action or an Enter key event shows the
 * typed text as a toast and calls the activity's initData, returning true to consume the action.
 * Other actions return false so default handling continues.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.tan.lib.util.ToastUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchKdocsActivity activity;

    SearchEditorActionListener(SearchKdocsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            ToastUtil.showLongToast("搜索了" + activity.searchInput.getText().toString());
            activity.initData();
            return true;
        } else {
            return false;
        }
    }
}
