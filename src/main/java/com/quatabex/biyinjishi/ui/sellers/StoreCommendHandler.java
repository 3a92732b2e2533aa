/*
 * Handler callback for the store comment list. Code 133 stores totalPages and totalCount and loads
 * the page into commentAdapter, while -999 and 134 toast the message and roll back a failed page.
 * Every message ends with refreshLayout.finishLoading.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class StoreCommendHandler implements Handler.Callback {
    final MoreStoreCommendActivity activity;

    StoreCommendHandler(MoreStoreCommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -999:
                ToastUtil.showLongToast(msg.obj);
                // hasMore is false only after a load-more from StoreCommendRefreshListener, so
                // only that increment is undone.
                if (!activity.hasMore) activity.pageNumber--;
                activity.loadingComplete();
                break;
            case 133:
                Bundle data = msg.getData();
                activity.totalPages = data.getInt("DPages");
                activity.totalCount = data.getInt("DRecords");
                // hasMore tells the adapter whether this reply came from a pull-down (true) or a
                // load-more (false).
                activity.commentAdapter.setData((List) msg.obj, activity.hasMore);
                activity.JudgeEmpty(activity.commentAdapter.getCount());
                break;
            case 134:
                ToastUtil.showLongToast(msg.obj);
                if (!activity.hasMore) activity.pageNumber--;
                activity.loadingComplete();
                break;
        }
        activity.refreshLayout.finishLoading();
        return false;
    }
}
