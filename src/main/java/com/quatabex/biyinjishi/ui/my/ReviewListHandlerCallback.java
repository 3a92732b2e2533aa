/*
 * Applies paged review replies to ReviewListFragment and to its activity's tab titles. Code 261
 * fills the own-review adapter and code 259 the reply adapter; each stores the page and record
 * totals from the Bundle keys DPages and DRecords. Failure codes toast msg.obj and undo the page
 * step of a load-more.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class ReviewListHandlerCallback implements Handler.Callback {
    final ReviewListFragment fragment;

    ReviewListHandlerCallback(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 261: {
                Bundle bundle = msg.getData();
                fragment.totalPages = bundle.getInt("DPages");
                fragment.totalRecords = bundle.getInt("DRecords");
                fragment.myReviewAdapter.setData((List) msg.obj, fragment.refreshing);
                fragment.JudgeEmpty(fragment.myReviewAdapter.getCount());
                // The tab shows the total record count, not the rows loaded so far: 45 records
                // fetched 20 at a time still gives 我的评价（45）.
                fragment.activity.firstTab.setText("我的评价（" + fragment.totalRecords + "）");
                break;
            }
            case 259: {
                Bundle bundle = msg.getData();
                fragment.totalPages = bundle.getInt("DPages");
                fragment.totalRecords = bundle.getInt("DRecords");
                fragment.replyAdapter.setData((List) msg.obj, fragment.refreshing);
                fragment.JudgeEmpty(fragment.replyAdapter.getCount());
                fragment.activity.secondTab.setText("回复我的（" + fragment.totalRecords + "）");
                break;
            }
            case -999:
                ToastUtil.showLongToast(msg.obj);
                // A failed load-more has already raised pageIndex, so it is stepped back. A
                // failure on page 3 returns it to 2, and the next load-more asks for page 3 again.
                // A failed refresh stays on page 1.
                if (!fragment.refreshing) fragment.pageIndex--;
                fragment.loadingComplete();
                break;
            case 260:
                ToastUtil.showLongToast(msg.obj);
                if (!fragment.refreshing) fragment.pageIndex--;
                fragment.loadingComplete();
                break;
            case 262:
                ToastUtil.showLongToast(msg.obj);
                if (!fragment.refreshing) fragment.pageIndex--;
                fragment.loadingComplete();
                break;
        }
        // Every message, failures included, ends the pull or load-more animation.
        fragment.refreshLayout.finishLoading();
        return false;
    }
}
