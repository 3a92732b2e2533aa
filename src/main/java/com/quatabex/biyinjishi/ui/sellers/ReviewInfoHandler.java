/*
 * Applies the results of review reply requests to ReviewInfoActivity. msg.what selects the
 * outcome: reply list loaded or failed, reply sent or failed, reply removed or failed, and a
 * general error. The error codes show msg.obj as a toast.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class ReviewInfoHandler implements Handler.Callback {

    final ReviewInfoActivity activity;

    ReviewInfoHandler(ReviewInfoActivity act){
        activity=act;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // replies loaded
            case 257:
                // msg.obj must be a List here. The activity's hasMore is passed along with it.
                activity. adapter.setData((List) msg.obj, activity. hasMore);
                activity. refreshLayout.finishRefresh();
                activity. loadingComplete();
                break;
            case 258:
                ToastUtil.showLongToast(msg.obj);
                activity. refreshLayout.finishRefresh();
                break;
            // reply sent
            case 101:
                ToastUtil.showLongToast("回复成功");
                // After a successful reply, performClick on listView runs first, then autoRefresh
                // starts a refresh of the layout.
                activity. listView.performClick();
                activity. refreshLayout.autoRefresh();
                break;
            case 102:
                ToastUtil.showLongToast(msg.obj);
                break;
            // reply removed
            case 99:
                ToastUtil.showLongToast("删除成功");
                break;
            case 100:
                ToastUtil.showLongToast(msg.obj);
                // Of the error codes, this one and 258 finish the refresh.
                activity. refreshLayout.finishRefresh();
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
