/*
 * Turns the address editor's request results into UI feedback. Error codes show msg.obj as a long
 * toast and keep the editor open for another try. Success codes show a short toast, post
 * EventRefreshAddress on the default EventBus and finish the activity. Only the add result puts a
 * type value (1) into the event; the edit, delete and set-default results post it without one.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;

import de.greenrobot.event.EventBus;

class AddressEditorHandler implements Handler.Callback{
    final ShopAddressEditorActivity activity;

    AddressEditorHandler(ShopAddressEditorActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Concatenating with an empty string turns a null obj into the text null instead of
            // throwing.
            case -999:
                ToastUtil.showLongToast(""+msg.obj);
                break;
            case 306:
                ToastUtil.showLongToast(""+msg.obj);
                break;
            case 305://添加收获地址成功
                ToastUtil.showToast("新增收货地址成功");
                // 返回时会刷新地址列表
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress").add("type",1));
                activity.finish();
                break;
            case 307://修改收获地址成功
                ToastUtil.showToast("修改收货地址成功");
                // 返回时要刷新页面
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress"));
                activity.finish();
                break;
            case 308:
                ToastUtil.showLongToast(""+msg.obj);
                break;
            case 309://删除收获地址成功
                ToastUtil.showToast("删除地址成功");
                // 返回时要刷新页面
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress"));
                activity.finish();
                break;
            case 310:
                ToastUtil.showLongToast(""+msg.obj);
                break;
            case 311://设置默认收货地址成功
                ToastUtil.showToast("设置默认地址成功");
                // 返回时要刷新页面
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress"));
                activity.finish();
                break;
            case 312:
                ToastUtil.showLongToast(""+msg.obj);
                break;
        }
        // Returning false lets the Handler run its own handleMessage as well; codes not listed
        // fall through the switch with no effect.
        return false;
    }
}
