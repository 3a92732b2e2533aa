/*
 * Click handler for MenuAdapter rows. It ignores which row was clicked and opens the store
 * complaints screen with the adapter's context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class MenuClickListener implements View.OnClickListener {
    private final MenuAdapter owner;

    MenuClickListener(MenuAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //跳转到投诉商家
        Navigator.openComplaintsStores(owner.context);
    }
}
