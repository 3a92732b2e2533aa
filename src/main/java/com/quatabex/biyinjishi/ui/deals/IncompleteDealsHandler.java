/*
 * Handles replies to the order-list request for IncompleteDealsFragment. On success (135) it
 * stores the page and record totals from the message Bundle and gives the list and the refreshing
 * flag to the adapter. The empty layout then decides whether to show a placeholder, whose button
 * opens city switching. On failure codes it shows a toast and, for a load-more, undoes the page
 * increment. Every message, of any code, ends with finishRefresh.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;

import java.util.List;

class IncompleteDealsHandler implements Handler.Callback {
    final IncompleteDealsFragment fragment;

    IncompleteDealsHandler(IncompleteDealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 135: //订单列表
                Bundle bundle = msg.getData();
                fragment.totalPages = bundle.getInt("DPages");
                fragment.totalRecords = bundle.getInt("DRecords");
                fragment.adapter.setData((List) msg.obj, fragment.refreshing);
                fragment.emptyLayout.JudgeEmpty(fragment.adapter.getCount(), R.drawable.ic_empty_schedule, "暂无订单", "到附近看看", new IncompleteDealsEmptyClickListener(this));
                break;
            case 136: //订单列表
                ToastUtil.showLongToast(msg.obj);
                if (!fragment.refreshing) fragment.currentPage--;
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                if (!fragment.refreshing) fragment.currentPage--;
                break;
            default:
                break;
        }
        fragment.refreshLayout.finishRefresh();
        return false;
    }
}
