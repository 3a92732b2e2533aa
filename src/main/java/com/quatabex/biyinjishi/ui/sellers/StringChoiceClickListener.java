/*
 * Applies a seller-type choice from StringChoiceAdapter. An unselected row becomes the only
 * selected one, and its position is passed as text to setSellerType. The fragment then reloads
 * sellers in displayMode 1 and refreshes otherwise. The filter panel closes on every tap, even a
 * repeat.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

class StringChoiceClickListener implements View.OnClickListener {
    final StringChoiceAdapter adapter;
    final int position;

    StringChoiceClickListener(StringChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.selected.get(this.position)) {

            for (int index = 0; index < adapter.selected.size(); ++index) {
                adapter.selected.set(index, false);
            }
            adapter.selected.set(this.position, true);
            // The row index itself is the type value; for example, row 2 sends "2".
            adapter.activity.setSellerType(position + "");
            if (adapter.activity.displayMode == 1) {

                adapter.activity.loadSellers();
            } else {
                adapter.activity.finishRefresh();
            }
            adapter.notifyDataSetChanged();
        }
        adapter.activity.closeFilterPanel(true);
    }
}
