/*
 * Sends a text reply to an existing comment and reports the result to a WeakHandler. It follows
 * the same path as the other comment tasks: a cancelable dialog from the constructor, a request
 * that CommentReplyDismissListener cancels on dismiss, JSON parsing into a Message in
 * doInBackground, and delivery after closing the dialog in onPostExecute.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

class CommentReplyTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final String parentCommentId;
    private final String nickName;
    private final String detail;
    private final WeakHandler handler;
    private final ProgressDialog progressDialog;

    CommentReplyTask(ApiService service, Context context, String parentCommentId, String nickName, String detail, WeakHandler handler) {
        super();
        // ProgressDialog.show runs here, so the task has to be constructed on the UI thread.
        this.progressDialog = ProgressDialog.show(context, "", "回复中......", false, true);
        this.service = service;
        this.context = context;
        this.parentCommentId = parentCommentId;
        this.nickName = nickName;
        this.detail = detail;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... strings) {

        // A reply always sends an empty ImageFiles value; only the parent comment id, nickname and
        // text vary.
        ApiRequest request = new ApiRequest("ZUCenter/UserCommentReply4New", context)
                .putString("ParentCommentId", parentCommentId)
                .putString("UserNickName", nickName)
                .putString("Detail", detail)
                .putString("ImageFiles", "");

        progressDialog.setOnDismissListener(new CommentReplyDismissListener(this, request));

        String json = request.execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jo = JSON.parseObject(json);
            // A missing ResponseCode makes unboxing throw, which sends control to the catch.
            int responseCode = jo.getInteger("ResponseCode");
            String responseMessage = jo.getString("ResponseMessage");
            json = jo.getString("ResponseData");
            // ResponseCode 0 maps to 101. Anything else maps to 102 with a message built from the
            // code and the server's text. Parse failures give -999.
            if (responseCode == 0) {
                msg.what = 101;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 102;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            msg.what = -999;
        }

        return msg;
    }

    @Override
    protected void onPostExecute(Message msg) {
        deliverResult(msg);
    }

    /**
     * The dialog is closed before the Message is sent, and that dismissal also runs the listener's
     * cancel on the already finished request.
     */
    protected void deliverResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
