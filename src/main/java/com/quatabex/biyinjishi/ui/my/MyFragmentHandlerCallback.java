/*
 * Turns replies to MyFragment's user-info request into screen updates: code 71 re-reads the cache
 * through refreshUserInfo, and codes 72 and -999 show msg.obj as a toast.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

class MyFragmentHandlerCallback implements Handler.Callback {
    final MyFragment fragment;

    MyFragmentHandlerCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 71:
                fragment.refreshUserInfo();
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 72:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        // Runs for every code, listed or not, so every reply closes the empty layout and stops the
        // refresh spinner.
        fragment.emptyLayout.closeLayout();
        fragment.refreshLayout.finishLoading();
        return false;
    }
}
