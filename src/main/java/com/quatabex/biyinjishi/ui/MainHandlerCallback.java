package com.quatabex.biyinjishi.ui;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;

import de.greenrobot.event.EventBus;

class MainHandlerCallback implements Handler.Callback {
    final MainActivity activity;

    MainHandlerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the cart count (328) is handed on, to the cart page's title; every other message
        // is left unconsumed.
        switch (msg.what) {
            case 328:
                EventBus.getDefault().post(new PostedEvent().putEvent("EventShopCartCount").add("count", Integer.parseInt("" + msg.obj)));
                return true;
            default:
                return false;
        }
    }
}
