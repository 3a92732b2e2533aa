/*
 * Routes replies for the reservation-confirm screen by message code. Order details (145) are
 * stored on the activity and rendered by fillDealInfo, and then loading ends. Detail failures show
 * the loading-error view with a retry that reruns initData. A successful update (153) copies the
 * activity's reserveDay and start and end times into its labels, so those fields must already hold
 * the new values when the update is sent. A successful cancel posts "EventDealsUpdate" and closes
 * the screen; other failures only show a toast.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.model.DealOrderInfo;

import de.greenrobot.event.EventBus;

class ReservationConfirmHandler implements Handler.Callback {
    final ReservationConfirmActivity activity;

    ReservationConfirmHandler(ReservationConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 145: //订单详情
                activity.dealOrderInfo = (DealOrderInfo) msg.obj;
                activity.fillDealInfo();
                activity.loadingComplete();
                break;
            case -999:
            case 146: //订单详情
                activity.loadingError(msg.obj, new ReservationConfirmRetryListener(this));
                break;
            case 153: //更新订单
                ToastUtil.showLongToast("修改成功");
                activity.reserveDayText.setText(activity.reserveDay);
                // Start and end are joined with a dash, e.g. "09:00" and "10:00" become
                // "09:00-10:00".
                activity.reserveTimeText.setText(activity.reserveStartTime + "-" + activity.reserveEndTime);
                break;
            case 256:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 147: //取消成功
                ToastUtil.showLongToast("取消成功");
                EventBus.getDefault().post(new PostedEvent().putEvent("EventDealsUpdate"));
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
