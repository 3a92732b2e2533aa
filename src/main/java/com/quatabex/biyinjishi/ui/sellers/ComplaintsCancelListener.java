/*
 * Dismisses the complaints activity's dialog when the attached view is clicked; activity.dialog is
 * read at click time, so it must already exist.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

class ComplaintsCancelListener implements View.OnClickListener {
    final ComplaintsStoresActivity activity;

    ComplaintsCancelListener(ComplaintsStoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
