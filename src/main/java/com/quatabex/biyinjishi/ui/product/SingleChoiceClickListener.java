/*
 * Handles a tap on a row of SingleChoiceAdapter and always closes the filter through
 * dismissFilter(true).
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

class SingleChoiceClickListener implements View.OnClickListener {
    final SingleChoiceAdapter adapter;
    final int position;

    SingleChoiceClickListener(SingleChoiceAdapter adapter_, final int position) {
        adapter = adapter_;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only an unchecked row changes the checks and reloads. Tapping the checked row just
        // closes the filter.
        if (!adapter.checked.get(position)) {
            for (int i = 0; i < adapter.checked.size(); i++) {
                adapter.checked.set(i, false);
            }
            adapter.checked.set(position, true);

            // Filter values start at 1, so row 0 gives stockFilter 1 and row 2 gives 3.
            adapter.host.stockFilter = position + 1;
            adapter.host.finishLoading();

            adapter.notifyDataSetChanged();
        }

        adapter.host.dismissFilter(true);
    }
}
