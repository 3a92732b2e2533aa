/*
 * Background task that loads one page of the sellers the user follows. request sends the page size
 * and index, then maps a successful reply to a list of SellerSimple plus page and record counts.
 * deliver posts the Message to the WeakHandler. No dialog is shown.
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
import com.quatabex.biyinjishi.model.SellerSimple;

/**
 * 获取我关注商家列表任务
 */
class FetchSellerListTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final int pageSize;
    final int pageIndex;
    final WeakHandler handler;

    FetchSellerListTask(ApiClient owner, Context context, int pageSize, int pageIndex, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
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
        // The paging values are sent unchanged as ints.
        ApiRequest request = new ApiRequest("ZUCenter/UserExtCollect4SellerInConsumeQuery", context)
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
                message.what = 87;

                Bundle bundle = new Bundle();
                // DPages and DRecords go into the Bundle through getIntValue, so a missing key
                // gives 0. For example, a reply containing only DRecords 12 yields DPages 0 and
                // DRecords 12.
                bundle.putInt("DPages", JSON.parseObject(responseData).getIntValue("DPages"));
                bundle.putInt("DRecords", JSON.parseObject(responseData).getIntValue("DRecords"));
                message.setData(bundle);
                // obj holds the SellerSimple list parsed from DTable. A parse failure here sends
                // -999 even though ResponseCode was 0.
                message.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), SellerSimple.class);
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                // 88 carries the ErrorMessages text for a nonzero ResponseCode. The -999 below is
                // for replies that could not be parsed.
                message.what = 88;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            message.what = -999;
        }
        return message;
    }

    protected void deliver(Message message) {

        handler.sendMessage(message);

        super.onPostExecute(message);
    }
}
