/*
 * Handler callback for the preferable sellers list. Code 21 stores totalPages and totalCount and
 * loads the page into the adapter, code 22 reports a failed load, and -999 shows the error view
 * with a retry button. Every message ends with refreshLayout.finishLoading.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class PreferableSellersHandler implements Handler.Callback {

    final PreferablySellersActivity activity;

    PreferableSellersHandler(PreferablySellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -999:
                // The retry listener calls initData again with the current pageNumber.
                activity.loadingError(msg.obj, new PreferableSellersRetryListener(PreferableSellersHandler.this));
                break;
            case 21:
                activity.loadingComplete();
                Bundle data = msg.getData();
                // totalPages holds DPages, the page total that PreferableSellersRefreshListener
                // compares against.
                activity.totalPages = data.getInt("DPages");
                int totalItem = data.getInt("DRecords");
                activity.totalCount = totalItem;
                // hasMore is true after a pull-down and false after a load-more.
                activity.adapter.setData((List) msg.obj, activity.hasMore);
                activity.JudgeEmpty(activity.adapter.getCount());
                break;
            case 22:
                // After a load-more, hasMore is false, so the page taken by onLoadMore is given
                // back. A failure after moving from page 2 to 3 leaves pageNumber at 2.
                if (!activity.hasMore) activity.pageNumber--;
                activity.loadingComplete();
                break;
        }
        activity.refreshLayout.finishLoading();
        return false;
    }

}
