/*
 * Background task that pages through the current user's orders. request sends the query style,
 * page size and page index, then parses the reply into summary counts and a list of
 * DealsQueryByUser. deliver posts the resulting Message to the WeakHandler. There is no progress
 * dialog, so deliver only sends the Message and calls the base onPostExecute.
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
import com.quatabex.biyinjishi.model.DealsQueryByUser;

/**
 * 根据用户查询订单任务
 */
class DealsQueryTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final int queryStyle;
    final int pageSize;
    final int pageIndex;
    final WeakHandler handler;

    DealsQueryTask(ApiClient owner, Context context, int queryStyle, int pageSize, int pageIndex, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.queryStyle = queryStyle;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliver(message);
    }

    protected Message request(String... params){
        // The three values are sent unchanged as ints. This class checks no range.
        ApiRequest request = new ApiRequest("Deals/DealsQueryByUser", context)
                .putInt("QueryStyle", queryStyle)
                .putInt("PageSize", pageSize)
                .putInt("PageIndex", pageIndex);
        String result = request.execute();

        Message message = handler.obtainMessage();
        try {
            JSONObject json = JSON.parseObject(result);
            int responseCode = json.getInteger("ResponseCode");
            String responseMessage = json.getString("ResponseMessage");
            String responseData = json.getString("ResponseData");
            // from here on, errors are reported with the response data
            result = responseData;

            if (responseCode == 0) {
                message.what = 135;

                // Counts go into the Bundle through getIntValue, which yields 0 for a missing key,
                // so an absent count reads as 0 rather than failing. The keys are copied from the
                // reply exactly as spelled.
                Bundle bundle = new Bundle();
                bundle.putInt("DPages", JSON.parseObject(responseData).getIntValue("DPages"));
                bundle.putInt("DRecords", JSON.parseObject(responseData).getIntValue("DRecords"));
                bundle.putInt("DRecords_UnCompleted", JSON.parseObject(responseData).getIntValue("DRecords_UnCompleted"));
                bundle.putInt("DRecords_HasCompeted", JSON.parseObject(responseData).getIntValue("DRecords_HasCompeted"));
                bundle.putInt("DRecords_UnComment", JSON.parseObject(responseData).getIntValue("DRecords_UnComment"));
                message.setData(bundle);
                // DTable is read back as JSON text and parsed into DealsQueryByUser objects. If
                // that fails, the catch sends -999 even though ResponseCode was 0.
                message.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), DealsQueryByUser.class);
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                message.what = 136;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            // -999 covers any reply that could not be parsed. 136 is used only for a ResponseCode
            // other than 0.
            message.what = -999;
        }
        return message;
    }

    protected void deliver(Message message) {

        handler.sendMessage(message);

        super.onPostExecute(message);
    }
}
