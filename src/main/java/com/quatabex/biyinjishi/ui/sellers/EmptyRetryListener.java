/*
 * Retry button of the fragment's empty layout: a tap calls loadFilterData on the fragment again.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.base.EmptyLayout;

class EmptyRetryListener implements EmptyLayout.OnClickBtnListener {

    final SellersFragment owner;

    EmptyRetryListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onClick(View view) {
        owner.loadFilterData();
    }
}
