/*
 * Action-bar button handler on the invoice editor that asks the server to delete the current
 * invoice by Id, with the reply going to the activity's handler; invoiceInfo must be non-null.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget.OnButtonClickListener;

import com.quatabex.biyinjishi.base.ApiClient;

class SaveInvoiceClickListener implements OnButtonClickListener {
    final AddEditorInVoiceActivity activity;

    SaveInvoiceClickListener(AddEditorInVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ApiClient.getInstance().deleteInvoice(activity.context, activity.handler, activity.invoiceInfo.Id);
    }
}
