/*
 * Applies the results of seller-info requests on the handler's thread. Code 35 unpacks the detail
 * and the latest comments into the activity and binds them. Code 36 shows the error layout with a
 * retry button, and -999 shows a toast. Code 83 marks the seller as favorited, and 84 shows the
 * message text.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.SellerDetailAndComment;

import de.greenrobot.event.EventBus;

class SellersInfoHandlerCallback implements Handler.Callback {
    final SellersInfoActivity activity;

    SellersInfoHandlerCallback(SellersInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 35:
                activity.sellerDetailWithComments = (SellerDetailAndComment) message.obj;
                activity.sellerDetail = activity.sellerDetailWithComments.DTable4Detail;
                activity.comments = activity.sellerDetailWithComments.MORE_LastUserCmts;
                // The detail and comments are assigned before bindSellerData is called, and
                // loadingComplete follows after binding.
                activity.bindSellerData();
                activity.loadingComplete();
                break;
            case 36:

                // The retry listener captures this callback so the error layout can call initData
                // again.
                activity.loadingError(message.obj, new RetryClickListener(this));
                break;
            case -999:
                ToastUtil.showLongToast(message.obj);
                activity.loadingComplete();
                break;
            case 83:

                ToastUtil.showLongToast("收藏成功");
                activity.favoriteView.setText("已收藏");
                activity.favoriteView.setTextColor(activity.getResources().getColor(R.color.gray_dark));
                // The cached flag is updated to match the new label; sellerDetailWithComments is
                // only set by code 35, so that message must have arrived first.
                activity.sellerDetailWithComments.MORE_IsCurUserFavorite = 1;

                // Posts an EventUpdateUserData event on the default EventBus so its subscribers
                // can react to the new favorite.
                EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));

                break;
            case 84:
                ToastUtil.showLongToast(message.obj);
                break;

        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
