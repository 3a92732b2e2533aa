/*
 * Background task that fetches one order's details by deal code and hands the result to a
 * WeakHandler as a Message. request runs the ApiRequest and maps the JSON reply to a what code and
 * an obj. deliver sends that Message from onPostExecute. No progress dialog is involved.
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
import com.quatabex.biyinjishi.model.DealOrderInfo;

/**
 * 用户载入订单详情，即从后台获取订单详情任务
 */
class DealLoadTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final String dealCode;
    final WeakHandler handler;

    DealLoadTask(ApiClient owner, Context context, String dealCode, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.dealCode = dealCode;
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
        ApiRequest request = new ApiRequest("Deals/Deal4Reserve4Load", context)
                .putString("DealCode", dealCode);
        String result = request.execute();

        Message message = handler.obtainMessage();
        try {
            JSONObject json = JSON.parseObject(result);
            // A missing ResponseCode fails when it is unboxed to int, which sends the raw body to
            // the catch.
            int responseCode = json.getInteger("ResponseCode");
            String responseMessage = json.getString("ResponseMessage");
            String responseData = json.getString("ResponseData");
            // from here on, errors are reported with the response data
            result = responseData;

            if (responseCode == 0) {
                message.what = 145;
                // On success obj is a DealOrderInfo built from ResponseData. If that mapping
                // throws, the catch reports -999 with the ResponseData text instead of 145.
                message.obj = JSON.parseObject(responseData, DealOrderInfo.class);
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                message.what = 146;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            // -999 marks a reply that could not be parsed. It is kept distinct from 146, which
            // carries the server's own error code and message.
            message.what = -999;
        }
        return message;
    }

    protected void deliver(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }
}
