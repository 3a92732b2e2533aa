package com.quatabex.biyinjishi.ui;

import android.os.Handler;
import android.os.Message;

class MainHandlerCallback implements Handler.Callback {
    final MainActivity activity;

    MainHandlerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No message types are handled. Returning false marks every message as not consumed.
        switch (msg.what) {
            default:
                return false;
        }
    }
}
