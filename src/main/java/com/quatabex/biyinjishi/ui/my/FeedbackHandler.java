/*
 * Handles feedback submission results. Code 117 shows a toast and finishes FeedbackActivity, while
 * -999 and 118 show msg.obj as a long toast and leave the form open for another attempt. Other
 * codes are ignored.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

class FeedbackHandler implements Handler.Callback{
    final FeedbackActivity activity;
    FeedbackHandler(FeedbackActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 117:
                ToastUtil.showLongToast("反馈成功");
                activity.finish();
                break;
            case 118:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        return false;
    }
}
