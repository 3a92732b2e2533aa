/*
 * Writes the dialog entry the user picked into activity.companyNameView. which is used directly as
 * an index into items, so the dialog must list the same array.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.DialogInterface;

class InvoiceTypeDialogListener implements DialogInterface.OnClickListener {
    final AddEditorInVoiceActivity activity;

    final String[] items;

    InvoiceTypeDialogListener(AddEditorInVoiceActivity activity_, String[] items) {
        activity = activity_;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.companyNameView.setText(items[which]);
    }
}
