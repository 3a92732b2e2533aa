package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

class AdapterRefreshListener implements View.OnClickListener {

    final SellersFragment owner;

    AdapterRefreshListener(SellersFragment frag){
        owner=frag;
    }

    @Override
    public void onClick(View view) {
        // resetSelection only resets the flags, so notifyDataSetChanged is needed to redraw the
        // options as unselected.
        owner. featureAdapter.resetSelection();
        owner. featureAdapter.notifyDataSetChanged();
    }
}
