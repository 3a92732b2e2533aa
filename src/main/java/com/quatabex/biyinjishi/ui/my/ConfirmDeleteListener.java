/*
 * Positive-button handler of the delete confirmation: it sends the delete request for the editor's
 * address with the editor's handler, so the reply reaches that handler, then closes the dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

import com.quatabex.biyinjishi.base.ApiClient;

class ConfirmDeleteListener implements DialogInterface.OnClickListener{
    final AddressDeleteClickListener parent;

    ConfirmDeleteListener(AddressDeleteClickListener parent){
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除地址
        ApiClient.getInstance().deleteAddress(parent.activity.context,parent.activity.handler,parent.activity.address.ID);
        // 隐藏当前对话框
        dialog.dismiss();
    }
}
