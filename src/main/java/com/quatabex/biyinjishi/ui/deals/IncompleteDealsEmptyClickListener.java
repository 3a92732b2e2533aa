/*
 * Button listener for the empty-order placeholder. A click opens the city-switch screen through
 * Navigator with argument 2, using the owning fragment's context reached through the handler.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import cn.tan.lib.base.EmptyLayout.OnClickBtnListener;

import com.quatabex.biyinjishi.location.Navigator;

class IncompleteDealsEmptyClickListener implements OnClickBtnListener {
    final IncompleteDealsHandler handler;

    IncompleteDealsEmptyClickListener(IncompleteDealsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMainSwitchCity(handler.fragment.context, 2);
    }
}
