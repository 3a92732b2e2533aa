/*
 * Click handler for one invoice row whose action depends on the activity's type: type 0 opens the
 * editor on this invoice with mode 1, type 1 sends it to the order screen, and other values do
 * nothing.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Intent;
import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.InvoiceInfo;

class InvoiceItemClickListener implements View.OnClickListener {
    final InvoiceListAdapter adapter;
    final InvoiceInfo info;
    final String title;

    InvoiceItemClickListener(InvoiceListAdapter adapter, InvoiceInfo info, String title) {
        this.adapter = adapter;
        this.info = info;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.type == 0) {
            Navigator.openAddEditorInvoice(adapter.context, 1, info);
        } else if (adapter.activity.type == 1) {
            // For example, title 单位 gives 单位发票 followed by a space and the company name.
            info.showName = title+"发票 " + info.CompanyName;
            Intent intent = new Intent(adapter.context, ShopCartCreateOrderActivity.class);
            intent.putExtra("type",2);
            intent.putExtra("invoiceInfos", info);
            adapter.activity.startActivity(intent);
        }
    }
}
