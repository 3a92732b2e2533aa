/*
 * Routes replies for the reservation-success screen by message code. Order details (145) are
 * stored and bound by bindOrderDetails, and then loading ends. Detail failures, including -999,
 * show the error view with a retry that reruns initData. A successful cancel shows a toast and
 * closes the activity without posting any event; a failed cancel shows msg.obj.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.model.DealOrderInfo;

class ReservationSuccessHandler implements Handler.Callback {
    final ReservationSuccessActivity activity;

    ReservationSuccessHandler(ReservationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 145: //订单详情
                activity.orderInfo = (DealOrderInfo) msg.obj;
                activity.bindOrderDetails();
                activity.loadingComplete();
                break;
            case -999:
            case 146: //订单详情
                activity.loadingError(msg.obj, new ReservationSuccessRetryListener(this));
                break;
            case 147: //取消成功
                ToastUtil.showLongToast("取消成功");
                activity.finish();
                break;
            case 148: //取消失败
                ToastUtil.showLongToast(msg.obj);
                break;
            default:
                break;
        }
        return false;
    }
}
