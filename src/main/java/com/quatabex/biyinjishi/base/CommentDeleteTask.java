/*
 * Deletes one comment on a background thread and reports the outcome to a WeakHandler. The
 * constructor shows a cancelable progress dialog. doInBackground builds the delete request,
 * attaches a dismiss listener that cancels it, runs the request and maps the JSON reply to a
 * Message. onPostExecute then closes the dialog and sends that Message.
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

class CommentDeleteTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final String commentId;
    private final WeakHandler handler;
    private final ProgressDialog progressDialog;

    CommentDeleteTask(ApiService service, Context context, String commentId, WeakHandler handler) {
        super();
        // The dialog is shown in the constructor, so the task has to be created on the UI thread.
        // The last argument makes it cancelable, and cancelling it cancels the request.
        this.progressDialog = ProgressDialog.show(context, "", "删除中......", false, true);
        this.service = service;
        this.context = context;
        this.commentId = commentId;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... strings) {

        ApiRequest request = new ApiRequest("ZUCenter/UserComment4Delete", context)
                .putString("Id", commentId);

        // The listener is attached only here, once the request exists, so dismissing the dialog
        // before this point cancels nothing.
        progressDialog.setOnDismissListener(new CommentDeleteDismissListener(this,request));

        String json = request.execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jo = JSON.parseObject(json);
            // Unboxing a missing ResponseCode throws, so a reply without it, or one that is not a
            // JSON object, ends in the catch with what -999.
            int responseCode = jo.getInteger("ResponseCode");
            String responseMessage = jo.getString("ResponseMessage");
            json = jo.getString("ResponseData");
            // Only ResponseCode 0 gives what 99. Any other code gives 100, with obj holding the
            // message built from the code and the server's text.
            if (responseCode == 0) {
                msg.what = 99;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 100;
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

    protected void deliverResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
