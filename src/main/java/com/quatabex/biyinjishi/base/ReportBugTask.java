/*
 * Sends a bug report with a title and detail text to "SYS/ReportBug" in the background and posts
 * the outcome to a WeakHandler. doInBackground builds the message, and onPostExecute forwards it
 * through deliverResult. Success gives what 273 with no payload. Server errors and unreadable
 * replies both use 274 with an error text in obj.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

/*
 * 错误上报
 */
class ReportBugTask extends AsyncTask<String, Void, Message> {
    final ApiClient api;
    final Context context;
    final String title, detail;

    final WeakHandler handler;

    ReportBugTask(ApiClient api, Context context, String title, String detail, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.title = title;
        this.detail = detail;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return reportBug(params);
    }

    /**
     * No dialog is involved, so delivery is only the handler send followed by the superclass hook.
     */
    protected void deliverResult(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message reportBug(String[] params) {
        String methodName = "SYS/ReportBug";

        ApiRequest api = new ApiRequest(methodName, context);
        api.putString("BugTitle", title);
        api.putString("BugDetail", detail);

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            // json now holds ResponseData, so a later exception reports from that text.
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                msg.what = 273;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 274;
            }

        } catch (Exception e) {
            e.printStackTrace();
            //显示错误信息
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            // Parse failures reuse 274, the same code as a server error, so the caller handles
            // both alike.
            msg.what = 274;
        }
        return msg;
    }


}
