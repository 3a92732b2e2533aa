/*
 * Fetches the search recommendation list from OSD/SearchRecommendListGet on a background thread
 * and delivers it to a WeakHandler. doInBackground does the request and the parse, and
 * onPostExecute forwards the Message on the UI thread. 23 carries a SearchRecommend list taken
 * from DTable, 24 a server error text, and -999 the error text for an unparsable reply.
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
import com.quatabex.biyinjishi.model.SearchRecommend;

/**
 * @ClassName SearchRecommendTask
 * @Description 查询搜索推荐任务
 */
class SearchRecommendTask extends AsyncTask<String, Void, Message> {
    final ApiClient owner;
    final Context context;
    final WeakHandler handler;

    SearchRecommendTask(ApiClient owner, Context context, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    protected Message requestSearchRecommend(String... params) {
        // The request carries no fields of its own.
        String result = new ApiRequest("OSD/SearchRecommendListGet", context).execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jsobj = JSONObject.parseObject(result);
            int responseCode = jsobj.getInteger("ResponseCode");
            String responseMessage = jsobj.getString("ResponseMessage");
            // From here result holds ResponseData, so a later parse failure builds its error text
            // from that data.
            result = jsobj.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 23;
                msg.obj = JSON.parseArray(JSONObject.parseObject(result).getString("DTable"), SearchRecommend.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 24;// 处理失败
            }
        } catch (Exception e) { // json错误
            e.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(result);
            // -999 lets the receiver tell a parse failure apart from the server-side error 24.
            msg.what = -999;// 处理失败
        }
        return msg;
    }

    /**
     * Runs on the UI thread; sends the Message, then calls the base onPostExecute.
     */
    protected void handleResult(Message msg) {
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestSearchRecommend(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleResult(msg);
    }
}
