/*
 * Dismisses the fragment's popup dialog on click; the dialog field must already be set by
 * showPopupDialog.
 */
package com.quatabex.biyinjishi.ui.home;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final HomeFragment fragment;

    DialogDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
