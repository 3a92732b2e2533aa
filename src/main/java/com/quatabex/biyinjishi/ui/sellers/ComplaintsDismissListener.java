/*
 * Click handler that dismisses the complaints activity's dialog; it reads activity.dialog when
 * clicked, so the dialog must be created first.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

class ComplaintsDismissListener implements View.OnClickListener {
    final ComplaintsStoresActivity activity;

    ComplaintsDismissListener(ComplaintsStoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
