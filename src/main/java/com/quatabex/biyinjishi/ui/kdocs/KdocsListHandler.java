/*
 * Takes list replies for KdocsListActivity. Success (41) stores the page and record totals from
 * the Bundle, passes the list and the refreshing flag to the adapter, and lets JudgeEmpty react to
 * the resulting count. Failures (48, -999) show a toast, roll back currentPage after a load-more
 * and end the loading state. Each message, of any code, ends with finishRefresh so the pull
 * indicator is released.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class KdocsListHandler implements Handler.Callback {
    final KdocsListActivity activity;

    KdocsListHandler(KdocsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 41: // 获取列表成功
                Bundle bundle = msg.getData();
                activity.totalPages = bundle.getInt("DPages");
                activity.totalRecords = bundle.getInt("DRecords");
                activity.adapter.setData((List) msg.obj, activity.refreshing);
                activity.JudgeEmpty(activity.adapter.getCount());
                break;
            case 48: // 获取列表失败
                ToastUtil.showLongToast(msg.obj);
                if (!activity.refreshing) activity.currentPage--;
                activity.loadingComplete();
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                if (!activity.refreshing) activity.currentPage--;
                activity.loadingComplete();
                break;
            default:
                break;
        }
        activity.refreshLayout.finishRefresh();
        return false;
    }
}
