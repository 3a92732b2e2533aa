/*
 * Applies deal-list replies to ReviewPendingDealsFragment. Message 135 passes its list and
 * isRefreshing to the adapter. Messages 136 and -999 show msg.obj as a toast and undo a failed
 * load-more's page step.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class ReviewPendingHandler implements Handler.Callback {

    final ReviewPendingDealsFragment fragment;

    ReviewPendingHandler(ReviewPendingDealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 135:
                fragment.adapter.setData((List) msg.obj, fragment.isRefreshing);
                break;

            case 136:
                ToastUtil.showLongToast(msg.obj);
                // onLoadMore had already raised pageIndex, so lowering it makes the next pull-up
                // ask for the same page again; for example, 4 goes back to 3.
                if (!fragment.isRefreshing) fragment.pageIndex--;
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                if (!fragment.isRefreshing) fragment.pageIndex--;
                break;
        }
        // refreshFinish is called after every message, including codes that have no case above.
        fragment.refreshLayout.refreshFinish();
        return false;
    }
}
