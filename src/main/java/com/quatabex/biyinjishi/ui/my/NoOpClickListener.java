/*
 * Listener that does nothing, set on rows when selectMode is not 0 so a recycled row drops its
 * earlier tap action.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

class NoOpClickListener implements View.OnClickListener{
    final AddressListAdapter adapter;
    NoOpClickListener(AddressListAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {

    }
}
