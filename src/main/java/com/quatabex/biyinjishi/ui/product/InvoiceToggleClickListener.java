/*
 * Handles an action-bar button click on the invoice editor: when its normal-invoice radio button
 * is checked the invoice is saved, otherwise the editor's resetState runs instead.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

//切换发票状态监听
class InvoiceToggleClickListener implements ActionBarWidget.OnButtonClickListener {
    final AddEditorInVoiceActivity activity;

    InvoiceToggleClickListener(AddEditorInVoiceActivity shopCartAddEditorInVoiceActivity) {
        activity = shopCartAddEditorInVoiceActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.normalInvoiceRadio.isChecked()) {
            activity.saveInvoice();
            return;
        } else {
            activity.resetState();
            return;
        }
    }
}
