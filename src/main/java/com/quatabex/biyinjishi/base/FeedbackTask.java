/*
 * Submits user feedback to "ZUCenter/UserFeedbackAdd" in the background while a progress dialog is
 * shown, then posts the result to a WeakHandler. Before sending, submitFeedback attaches a
 * FeedbackDismissListener to the dialog, so dismissing the dialog cancels the request.
 * deliverResult closes the dialog if it is still showing and forwards the message. The value of
 * what is 117 on success, 118 with an error text in obj for a server error, and -999 when the
 * reply cannot be parsed.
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

/*
 * 用户反馈
 */
class FeedbackTask extends AsyncTask<String, Void, Message>{
    final ApiClient api;
    final Context context;
    final ProgressDialog progressDialog;
    final String type, title, description;
    final String contactName, contactPhone;

    final WeakHandler handler;

    FeedbackTask(ApiClient api, Context context, String type, String title, String description, String contactName, String contactPhone, ProgressDialog progressDialog, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.type = type;
        this.title = title;
        this.description = description;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.progressDialog = progressDialog;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return submitFeedback(params);
    }

    protected void deliverResult(Message message) {
        // The user may already have dismissed the dialog, which also cancelled the request through
        // the listener, so the dialog is closed only if it is still showing.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message submitFeedback(String[] params) {
        String methodName = "ZUCenter/UserFeedbackAdd";

        ApiRequest api = new ApiRequest(methodName, context);
        api.putString("Type", type);
        api.putString("Title", title);
        api.putString("Description", description);
        api.putString("ContactManName", contactName);
        api.putString("ContactManMobilePhone", contactPhone);

        //对话框关闭时取消请求
        progressDialog.setOnDismissListener(new FeedbackDismissListener(this, api));

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            // Once the envelope has parsed, json holds ResponseData, so any later failure reports
            // from that text.
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                // Success carries no data, and ResponseData is not read.
                msg.what = 117;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 118;
            }

        } catch (Exception e) {
            e.printStackTrace();
            //显示错误信息
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            msg.what = -999;
        }
        return msg;
    }
}
