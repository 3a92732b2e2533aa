/*
 * Action-bar button handler for the invoice list screen that opens the invoice editor with mode 0
 * and no invoice, unlike the row click path, which passes mode 1 and the tapped invoice.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget.OnButtonClickListener;

import com.quatabex.biyinjishi.location.Navigator;

class AddInvoiceClickListener implements OnButtonClickListener {
    final InvoiceInformationActivity activity;

    AddInvoiceClickListener(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openAddEditorInvoice(activity.context, 0, null);
    }
}
