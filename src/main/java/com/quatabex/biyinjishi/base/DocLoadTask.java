/*
 * Loads one knowledge-base document by its integer code from XTools/KBDocLoad in the background
 * and sends the outcome to a WeakHandler. doInBackground calls loadDoc, and the returned Message
 * reaches deliverResult through onPostExecute. Success gives what 51 with a DocsInfo object. A
 * nonzero ResponseCode gives 52 with a mapped error text, and an unreadable reply gives -999.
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
import com.quatabex.biyinjishi.model.DocsInfo;

class DocLoadTask extends AsyncTask {
    final ApiClient client;

    final Context context;
    final int code;
    final WeakHandler handler;

    DocLoadTask(ApiClient apiClient, Context context, int code, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;
        this.code = code;
        this.handler = handler;
    }

    protected Message loadDoc(String... strings) {
        String responseStr = new ApiRequest("XTools/KBDocLoad", this.context)
                .putInt("Code", this.code).execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);
            // A missing ResponseCode unboxes null here and throws, so the failure is reported as
            // -999 with the raw response string.
            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 51;
                // ResponseData is mapped as a single object straight onto DocsInfo, not read from
                // a DTable array as the list queries do.
                msg.obj = JSON.parseObject(responseData, DocsInfo.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 52;
            }
        } catch (Exception e2) {
            e2.printStackTrace();

            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        // Runs after the background work, so the handler receives the Message only once loadDoc
        // has finished.
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadDoc((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
