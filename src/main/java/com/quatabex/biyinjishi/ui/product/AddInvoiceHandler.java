/*
 * Handles result messages for the invoice editor screen. Codes 336 and 352 both post the
 * EventRefreshInvoiceList event so invoice lists reload, show a toast and close the editor, while
 * 337 only toasts the message object.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import de.greenrobot.event.EventBus;

class AddInvoiceHandler implements Handler.Callback {
    final AddEditorInVoiceActivity activity;

    AddInvoiceHandler(AddEditorInVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 336:
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshInvoiceList"));
                ToastUtil.showToast("添加发票成功");
                activity.finish();
                break;
            case 337:
                ToastUtil.showToast(msg.obj);
                break;
            case 352:
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshInvoiceList"));
                ToastUtil.showToast("删除成功");
                activity.finish();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }
}
