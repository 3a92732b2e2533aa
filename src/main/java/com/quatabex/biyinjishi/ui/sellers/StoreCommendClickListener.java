/*
 * Action-bar button handler on the store comment screen that opens Navigator.openEvaluationOrder
 * for the activity's sellerCode, but only after ApiClient reports a login.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;

class StoreCommendClickListener implements ActionBarWidget.OnButtonClickListener {

    final MoreStoreCommendActivity activity;

    StoreCommendClickListener(MoreStoreCommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When isLogin returns false, this listener does nothing further itself.
        if (ApiClient.getInstance().isLogin(activity.context)) {
            Navigator.openEvaluationOrder(activity.context, "" + activity.sellerCode, 1, 0, null);
        }
    }

}
