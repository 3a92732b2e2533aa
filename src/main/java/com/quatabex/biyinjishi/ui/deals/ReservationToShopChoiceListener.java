/*
 * Dialog item listener: the tapped index selects the matching timeSlots entry and shows it in
 * timeText, so the dialog's items must follow that array's order.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.content.DialogInterface;

class ReservationToShopChoiceListener implements DialogInterface.OnClickListener {
    final ReservationToShopActivity activity;

    ReservationToShopChoiceListener(ReservationToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.timeText.setText(activity.timeSlots[which]);
    }
}
