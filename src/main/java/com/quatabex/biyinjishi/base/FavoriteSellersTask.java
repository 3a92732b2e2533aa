/*
 * Fetches one page of the user's favorite sellers off the main thread and posts the outcome to a
 * WeakHandler as a single Message. On ResponseCode 0 the Message carries the page counts in its
 * Bundle and the seller list in obj. Otherwise obj holds a text from ErrorMessages. No progress
 * dialog is involved.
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

class FavoriteSellersTask extends AsyncTask<String, Void, Message> {
    final ApiClient userManager;
    final Context context;
    final int pageSize;
    final int pageIndex;
    final WeakHandler handler;

    FavoriteSellersTask(ApiClient userManager, Context context, int pageSize,
                        int pageIndex, WeakHandler handler) {
        this.userManager = userManager;
        this.context = context;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    protected Message doLoad(String... params) {
        final ApiRequest request = new ApiRequest(
                "ZUCenter/UserExtCollect4SellerInFavoriteQuery", context)
                .putInt("PageSize", pageSize).putInt("PageIndex", pageIndex);

        String result = request.execute();

        Message message = handler.obtainMessage();

        try {
            JSONObject json = JSON.parseObject(result);

            // A reply without ResponseCode fails unboxing here and falls into the catch, like a
            // body that is not JSON.
            int errorCode = json.getInteger("ResponseCode");
            String errorMessage = json.getString("ResponseMessage");
            // From here on, result holds ResponseData, which is parsed again for each field below.
            result = json.getString("ResponseData");

            if (errorCode == 0) {
                message.what = 81;
                Bundle bundle = new Bundle();
                // getIntValue yields 0 when DPages or DRecords is absent, so such a reply reports
                // 0 pages and 0 records instead of failing.
                bundle.putInt("DPages", JSON.parseObject(result).getIntValue("DPages"));
                bundle.putInt("DRecords", JSON.parseObject(result).getIntValue("DRecords"));
                // The Bundle is attached before DTable is parsed, so a -999 Message caused by a
                // bad DTable still carries these counts.
                message.setData(bundle);
                // If DTable is missing or not a JSON array, the failure lands in the catch and the
                // page is reported as -999.
                message.obj = JSON.parseArray(
                        JSON.parseObject(result)
                                .getString("DTable"),
                        SellerSimple.class);
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(errorCode,
                        errorMessage);
                message.what = 82;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Depending on where parsing failed, result is either the raw body or ResponseData.
            // For example, it is ResponseData when only DTable was bad.
            message.obj = ErrorMessages.getInstance().getMessage(result);
            message.what = -999;
        }

        return message;
    }

    protected void handleResult(Message result) {
        handler.sendMessage(result);
        super.onPostExecute(result);
    }

    @Override
    protected Message doInBackground(String... params) {
        return doLoad(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleResult(result);
    }

}
