/*
 * Action-bar button handler in the address editor that asks for confirmation before deleting. The
 * positive button goes to ConfirmDeleteListener, which sends the delete request; the negative one
 * goes to DismissDialogListener, which only closes the dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.tan.lib.base.ActionBarWidget;

import com.quatabex.biyinjishi.R;

class AddressDeleteClickListener implements ActionBarWidget.OnButtonClickListener{
    final ShopAddressEditorActivity activity;
    AddressDeleteClickListener(ShopAddressEditorActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity.context, R.style.ActivityDialog).setMessage("确认删除吗？").setTitle("提示")
                .setPositiveButton("确认", new ConfirmDeleteListener(this)).setNegativeButton("取消", new DismissDialogListener(this)).show();

    }
}
