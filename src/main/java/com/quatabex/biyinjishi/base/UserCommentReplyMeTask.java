/*
 * Fetches one page of received comment replies from "ZUCenter/UserCommentIntegratedReplyMe4Query"
 * and posts the result to a WeakHandler. A successful reply yields a list of UserComment in obj,
 * with DPages and DRecords copied into the message's Bundle for paging. The value of what is 259
 * on success, 260 with an error text for a server error, and -999 when the reply cannot be
 * processed.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.UserComment;

/*
 * 评论通知（我收到的回复）
 */
class UserCommentReplyMeTask extends AsyncTask<String, Void, Message> {
    final ApiClient api;
    final Context context;
    final int pageSize;
    final int pageIndex;

    final WeakHandler handler;

    UserCommentReplyMeTask(ApiClient api, Context context, int pageSize, int pageIndex, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return fetchReplyMeComments(params);
    }

    protected void deliverResult(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message fetchReplyMeComments(String[] params) {
        String methodName = "ZUCenter/UserCommentIntegratedReplyMe4Query";

        ApiRequest api = new ApiRequest(methodName, context);
        api.putInt("PageSize", pageSize);
        api.putInt("PageIndex", pageIndex);

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            // Reassigning json means a failure after this point builds the error text from
            // ResponseData rather than from the full reply.
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                // Both totals are unboxed from Integer, so if either is missing the code throws
                // and the catch block turns the result into -999.
                int DPages = JSON.parseObject(responseData).getInteger("DPages");
                int DRecords = JSON.parseObject(responseData).getInteger("DRecords");

                Bundle bundle = new Bundle();
                bundle.putInt("DPages", DPages);
                bundle.putInt("DRecords", DRecords);
                // The counts travel in the Bundle, and the parsed list travels in obj, so the
                // receiver reads both from one message.
                msg.setData(bundle);

                msg.what = 259;
                // DTable is taken as JSON text and parsed again into a List of UserComment.
                msg.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), UserComment.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 260;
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
