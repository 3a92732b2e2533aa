package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

class AdapterRefreshListener implements View.OnClickListener {

    final SellersFragment owner;

    AdapterRefreshListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onClick(View view) {
        // clearSelection only resets the flags, so notifyDataSetChanged is needed to redraw the
        // options as unselected.
        owner. featureAdapter.clearSelection();
        owner. featureAdapter.notifyDataSetChanged();
    }
}
