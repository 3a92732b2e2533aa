/*
 * Opens the my-offer detail screen with the StringItemAdapter's context; the row that was tapped
 * does not change what opens.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;

class StringItemClickListener implements View.OnClickListener {
    final StringItemAdapter adapter;

    StringItemClickListener(StringItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMyOfferInfo(adapter.context);
    }
}
