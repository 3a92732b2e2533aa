/*
 * Button of the deals screen's empty layout; a tap opens the login screen through Navigator, using
 * the fragment's context.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

import com.quatabex.biyinjishi.location.Navigator;

class DealsEmptyClickListener implements EmptyLayout.OnClickBtnListener {

    final DealsFragment fragment;

    DealsEmptyClickListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.openLogin(fragment.context);
    }
}
