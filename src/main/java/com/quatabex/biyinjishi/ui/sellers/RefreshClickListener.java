/*
 * Click handler that closes the filter panel and then calls finishRefresh on the fragment.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SellersFragment owner;

    RefreshClickListener(SellersFragment fra){
        owner=fra;
    }

    @Override
    public void onClick(View view) {
        owner. closeFilterPanel(true);
        owner. finishRefresh();
    }
}
