/*
 * Sends a document code and an action value to XTools/KDocZan in the background and reports only
 * whether the server accepted them. zanDoc builds and runs the request, and doInBackground returns
 * its Message. onPostExecute then hands that Message to deliverResult for sending on the
 * WeakHandler. what is 49 on ResponseCode 0, 50 with a mapped error text otherwise, and -999 when
 * the reply cannot be parsed.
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

class DocZanTask extends AsyncTask {
    final ApiClient client;

    final Context context;
    final int docCode;
    final int zanAction;
    final WeakHandler handler;

    DocZanTask(ApiClient apiClient, Context context, int docCode, int zanAction, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;
        this.docCode = docCode;
        this.zanAction = zanAction;
        this.handler = handler;
    }

    protected Message zanDoc(String... strings) {
        String responseStr = new ApiRequest("XTools/KDocZan", this.context)
                .putInt("DocCode", this.docCode)
                .putInt("ZanAction", this.zanAction)
                .execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);
            // If ResponseCode is absent, unboxing null throws before responseStr is replaced, so
            // the catch reports the raw reply.
            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                // Success reads nothing from ResponseData and sets no obj here. The receiver
                // learns only the outcome code.
                msg.what = 49;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 50;
            }
        } catch (Exception e2) {
            e2.printStackTrace();

            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        // The Message goes to the handler given at construction, after zanDoc has returned on the
        // background side.
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return zanDoc((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
