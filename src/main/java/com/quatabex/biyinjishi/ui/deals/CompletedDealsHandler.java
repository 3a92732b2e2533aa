/*
 * Applies deal-list replies to CompletedDealsFragment. Message 135 hands its list to the adapter
 * together with isRefreshing. Messages 136 and -999 show msg.obj as a toast and undo the page step
 * of a failed load-more.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class CompletedDealsHandler implements Handler.Callback {

    final CompletedDealsFragment fragment;

    CompletedDealsHandler(CompletedDealsFragment fragment) {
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
                // onLoadMore already moved pageIndex forward, so stepping back lets the next
                // load-more ask for the same page; for example, 3 falls back to 2.
                if (!fragment.isRefreshing) fragment.pageIndex--;
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                if (!fragment.isRefreshing) fragment.pageIndex--;
                break;
            default:
                break;
        }

        return false;
    }
}
