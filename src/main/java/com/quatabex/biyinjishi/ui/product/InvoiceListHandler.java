/*
 * Handles invoice list load results: 342 ends the loading state, hands the list to the adapter and
 * stops the refresh spinner; 343 toasts the error object and does the same cleanup without
 * touching the data.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class InvoiceListHandler implements Handler.Callback {
    final InvoiceInformationActivity activity;

    InvoiceListHandler(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 342:
                activity.loadingComplete();
                // loadingMore is passed to setData; InvoiceRefreshListener sets it true on refresh
                // and false on load-more.
                activity.adapter.setData((List) msg.obj, activity.loadingMore);
                activity.refreshLayout.finishLoading();
                break;
            case 343:
                ToastUtil.showToast(msg.obj);
                activity.loadingComplete();
                activity.refreshLayout.finishLoading();
                break;
            default:
                break;
        }
        return false;
    }
}
