/*
 * Click listener that keeps a reference to ReservationCompleteActivity, while its onClick performs
 * no action.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.view.View;

class ReservationCompleteClickListener implements View.OnClickListener {
    final ReservationCompleteActivity activity;

    ReservationCompleteClickListener(ReservationCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 无操作
    }
}
