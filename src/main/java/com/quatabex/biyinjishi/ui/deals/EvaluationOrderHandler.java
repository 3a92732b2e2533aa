/*
 * Dispatches the evaluation-order activity's handler messages by code. Code 149 carries the
 * uploaded image URLs: they are joined into the activity's remark, and the comment is then
 * submitted for the order id held in the message data. Comment-success codes show a toast, post
 * "EventRefreshSellers" on the default EventBus and close the activity. Failure codes only show
 * msg.obj as a toast. Returning false lets the Handler's own handleMessage run as well.
 */
package com.quatabex.biyinjishi.ui.deals;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

class EvaluationOrderHandler implements Handler.Callback {
    final EvaluationOrderActivity activity;

    EvaluationOrderHandler(EvaluationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1100:
                activity.loadingComplete();
                activity.showSelectedPhotos(activity.uploadedPhotoPaths);
                break;
            case 97:
            case 89: //评论成功
                ToastUtil.showLongToast("评论成功");
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshSellers"));
                activity.finish();
                break;
            case 98:
            case 96: //评论失败
                ToastUtil.showLongToast(msg.obj);
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;

            case 149: //多图上传成功
                List<String> imgUrl = (List<String>) msg.obj;
                // remark must be set before submitComment, which runs next with the order id read
                // from the message's "Id" extra.
                activity.remark = StringUtils.listToString(imgUrl, ";");
                String orderId = msg.getData().getString("Id");
                activity.submitComment(orderId);
                break;
            case 150: //多图上传失败
                ToastUtil.showLongToast(msg.obj);
                break;
            default:
                break;
        }
        return false;
    }
}
