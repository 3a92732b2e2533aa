/*
 * Negative-button handler of the delete confirmation: it only closes the dialog, so the address
 * stays and no request is sent.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final AddressDeleteClickListener parent;

    DismissDialogListener(AddressDeleteClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 隐藏当前对话框
    }
}
