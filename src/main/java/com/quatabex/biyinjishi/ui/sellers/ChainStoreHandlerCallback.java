/*
 * Applies the results of a chain-store list request on the handler's thread. Code 39 reads the
 * page and record totals from the message bundle and passes the list to the adapter. Codes 40 and
 * -999 show the message text as a toast.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class ChainStoreHandlerCallback implements Handler.Callback {
    final ChainStoreActivity activity;

    ChainStoreHandlerCallback(ChainStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 39:
                Bundle bundle = message.getData();
                activity.totalPages = bundle.getInt("DPages");
                activity.totalCount = bundle.getInt("DRecords");
                activity.adapter.setData((List) message.obj, activity.hasMore);
                break;
            case 40:
                ToastUtil.showLongToast(message.obj);
                // When hasMore is false, pageNumber steps back by one, for example from 3 to 2, so
                // the counter no longer counts the failed page.
                if (!activity.hasMore) activity.pageNumber--;
                break;
            case -999:
                ToastUtil.showLongToast(message.obj);
                if (!activity.hasMore) activity.pageNumber--;
                break;
        }
        // This runs after every message, including unknown codes, so the refresh layout and the
        // loading state are released in all cases.
        activity.refreshLayout.finishLoading();
        activity.loadingComplete();
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
