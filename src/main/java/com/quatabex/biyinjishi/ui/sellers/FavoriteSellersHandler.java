/*
 * Handler callback that writes reply messages into the shared FavoriteBoughtBrowseSellersActivity
 * state. Codes 81, 87 and 295 load a page into sellerAdapter or productAdapter, setting
 * totalPages, itemCount, the empty view and the header count. Codes 85 and 293 apply a deletion,
 * and the remaining codes report failures. Every message, including an unknown code, ends with
 * refreshLayout.finishLoading.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;

import de.greenrobot.event.EventBus;

import java.util.List;

class FavoriteSellersHandler implements Handler.Callback {

    final FavoriteBoughtBrowseSellersActivity activity;

    FavoriteSellersHandler(FavoriteBoughtBrowseSellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Load replies carry the list in msg.obj and the page and record totals in the data Bundle
        // under DPages and DRecords.
        switch (msg.what) {
            // Codes -999 and 82 are the only ones that call loadingComplete besides showing the
            // message.
            case -999:
                ToastUtil.showLongToast(msg.obj);
                activity.loadingComplete();
                break;
            case 81:
                Bundle data = msg.getData();
                activity.totalPages = data.getInt("DPages");
                activity.itemCount = data.getInt("DRecords");
                // The activity's editMode is passed along with the list, so the adapter receives
                // the current mode on every load.
                activity.sellerAdapter.setData((List) msg.obj, activity.editMode);
                activity.JudgeEmpty(activity.sellerAdapter.getCount(), R.mipmap.ic_shop_none,
                        "\u6682\u65e0\u5546\u5bb6", "\u5230\u9644\u8fd1\u770b\u770b", new FavoriteSellersEmptyListener(FavoriteSellersHandler.this));
                // The header number is itemCount, the total record count from the reply.
                activity.headerText.setText("\u5df2\u6536\u85cf" + activity.itemCount + "\u4e2a\u5546\u5bb6");
                break;
            case 82:
                ToastUtil.showLongToast(msg.obj);
                // Outside edit mode, pageNumber is stepped back by one after a failed load.
                if (!activity.editMode) activity.pageNumber--;
                activity.loadingComplete();
                break;
            case 85: {
                ToastUtil.showLongToast("\u5220\u9664\u6210\u529f");
                // The count uses selectedItems before deleteSelected is called, and itemCount
                // itself is not lowered. With itemCount 10 and 3 selected, the header shows 7
                // while itemCount stays 10.
                activity.headerText.setText("\u5df2\u6536\u85cf" + (activity.itemCount - activity.sellerAdapter.selectedItems.size()) + "\u4e2a\u5546\u5bb6");
                activity.setEditMode(true);
                activity.sellerAdapter.deleteSelected();
                // The EventUpdateUserData event is posted on the default EventBus after each
                // successful seller deletion.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                activity.JudgeEmpty(activity.sellerAdapter.getCount(), R.mipmap.ic_shop_none, "\u6682\u65e0\u5546\u5bb6", "\u5230\u9644\u8fd1\u770b\u770b",
                        new RemovedSellersEmptyListener(FavoriteSellersHandler.this));
            }
            break;
            // Codes 86, 88, 296 and 294 do not call loadingComplete.
            case 86:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 87:
                // This case has the same steps as 81. It differs in the header prefix and in the
                // empty listener it uses, BoughtSellersEmptyListener.
                Bundle data2 = msg.getData();
                activity.totalPages = data2.getInt("DPages");
                activity.itemCount = data2.getInt("DRecords");
                activity.sellerAdapter.setData((List) msg.obj, activity.editMode);
                activity.JudgeEmpty(activity.sellerAdapter.getCount(), R.mipmap.ic_shop_none,
                        "\u6682\u65e0\u5546\u5bb6", "\u5230\u9644\u8fd1\u770b\u770b", new BoughtSellersEmptyListener(FavoriteSellersHandler.this));
                activity.headerText.setText("\u5df2\u4e70\u8fc7" + activity.itemCount + "\u4e2a\u5546\u5bb6");
                break;
            case 88:
                ToastUtil.showLongToast(msg.obj);
                // Same rollback as 82, but without loadingComplete.
                if (!activity.editMode) activity.pageNumber--;
                break;
            case 295:
                Bundle data3 = msg.getData();
                activity.totalPages = data3.getInt("DPages");
                activity.itemCount = data3.getInt("DRecords");
                // The products list goes to productAdapter, unlike codes 81 and 87, which fill
                // sellerAdapter.
                activity.productAdapter.setData((List) msg.obj, activity.editMode);
                activity.JudgeEmpty(activity.productAdapter.getCount(), R.mipmap.ic_shop_none,
                        "\u6682\u65e0\u6536\u85cf", "\u5230\u4ea7\u54c1\u5217\u8868\u770b\u770b", new FavoriteProductsEmptyListener(FavoriteSellersHandler.this));
                activity.headerText.setText("\u5df2\u6536\u85cf" + activity.itemCount + "\u4e2a\u4ea7\u54c1");
                break;
            case 296:
                ToastUtil.showLongToast(msg.obj);
                if (!activity.editMode) activity.pageNumber--;
                break;
            case 293:
                ToastUtil.showLongToast("\u5220\u9664\u6210\u529f");
                // Same order as case 85: the header is set from selectedItems before
                // removeSelected. This empty view uses ic_noproduct instead of ic_shop_none.
                activity.headerText.setText("\u5df2\u6536\u85cf" + (activity.itemCount - activity.productAdapter.selectedItems.size()) + "\u4e2a\u4ea7\u54c1");
                activity.setEditMode(true);
                activity.productAdapter.removeSelected();
                activity.JudgeEmpty(activity.productAdapter.getCount(), R.mipmap.ic_noproduct, "\u6682\u65e0\u6536\u85cf",
                        "\u5230\u4ea7\u54c1\u5217\u8868\u770b\u770b", new DeletedProductsEmptyListener(FavoriteSellersHandler.this));
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                break;
            case 294:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        // This runs after every branch, so the pull-to-refresh layout is released whatever the
        // code.
        activity.refreshLayout.finishLoading();
        // Returning false lets the Handler also run its own handleMessage, as Handler.Callback
        // defines.
        return false;
    }

}
