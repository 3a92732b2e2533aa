/*
 * Handles reservation replies for ReservationToShopActivity. Message 137 shows a toast saying the
 * reservation is registered and the seller has been notified, then closes the form. Messages 144
 * and -999 only show msg.obj as a toast.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

class ReservationToShopCallback implements Handler.Callback {

    final ReservationToShopActivity activity;

    ReservationToShopCallback(ReservationToShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 137:
                ToastUtil.showLongToast("您的预约信息已登记，已通知商家尽快确认。\n商家确认后，您会收到带有预约码的通知短信。");
                activity.finish();
                break;
            case 144:
                ToastUtil.showLongToast(msg.obj);
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        // Returning false leaves the message unconsumed under the Handler.Callback contract.
        return false;
    }
}
