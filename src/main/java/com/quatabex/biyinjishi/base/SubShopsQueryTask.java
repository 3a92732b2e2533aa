/*
 * Fetches one page of a seller's sub-shops from Sellers/SellerDetail4SubShopsQuery in the
 * background and delivers them to a WeakHandler. querySubShops sends the seller code with paging
 * and parses the reply. doInBackground returns its Message, and onPostExecute passes it to
 * deliverResult. Success gives what 39 with a SellerSimple list and DPages/DRecords in the Message
 * data. A nonzero ResponseCode gives 40 with a mapped error text, and an unreadable reply gives
 * -999.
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

class SubShopsQueryTask extends AsyncTask {
    final ApiClient client;
    final Context context;
    final long sellerCode;
    final int pageSize;
    final int pageIndex;

    final WeakHandler handler;

    SubShopsQueryTask(ApiClient apiClient, Context context, long sellerCode, int pageSize, int pageIndex, WeakHandler handler) {
        this.client = apiClient;
        this.context = context;
        this.sellerCode = sellerCode;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;

        this.handler = handler;
    }

    protected Message querySubShops(String... strings) {
        ApiRequest apiRequest = new ApiRequest("Sellers/SellerDetail4SubShopsQuery", this.context);

        String responseStr = apiRequest
                .putLong("SellerCode", this.sellerCode)
                .putInt("PageSize", this.pageSize)
                .putInt("PageIndex", this.pageIndex)
                .execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);

            // A missing ResponseCode unboxes null and throws. The catch then reports the raw
            // response with -999.
            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 39;

                Bundle extBundle = new Bundle();
                // getIntValue turns absent counts into 0. A success reply without DPages still
                // yields 39 with zero pages, whereas the seller search fails in that case.
                extBundle.putInt("DPages", JSON.parseObject(responseData).getIntValue("DPages"));
                extBundle.putInt("DRecords", JSON.parseObject(responseData).getIntValue("DRecords"));
                msg.setData(extBundle);

                // A DTable that cannot be parsed as a SellerSimple array throws. The failure is
                // reported with the ResponseData text, since responseStr was reassigned above.
                msg.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), SellerSimple.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 40;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        // Sends the Message produced by querySubShops once the background work has finished.
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return querySubShops((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
