/*
 * Loads a seller's basic detail, recent user comments and a favorite flag from
 * /Sellers/SellerDetailBasicLoad for the user id given, and delivers the result to a plain Android
 * Handler. loadSellerDetail fills a SellerDetailAndComment from three parts of ResponseData.
 * doInBackground returns that Message, and onPostExecute passes it to deliverResult. Success uses
 * what 35. A nonzero ResponseCode and an unreadable reply both use 36, so a receiver cannot tell
 * them apart by code.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.SellerDetail;
import com.quatabex.biyinjishi.model.SellerDetailAndComment;
import com.quatabex.biyinjishi.model.UserComment;

class SellerDetailTask extends AsyncTask {
    final ApiClient client;
    final Context context;
    final String uid;
    final long sellerCode;
    final Handler handler;

    SellerDetailTask(ApiClient apiClient, Context context, String uid, long sellerCode, Handler handler) {
        this.client = apiClient;
        this.context = context;
        this.uid = uid;
        this.sellerCode = sellerCode;
        this.handler = handler;
    }

    protected Message loadSellerDetail(String... strings) {
        String responseStr = new ApiRequest("/Sellers/SellerDetailBasicLoad", this.context).putString("CurrentUID", this.uid).putLong("SellerCode", this.sellerCode).execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);
            // The explicit intValue still throws on a missing ResponseCode. That case is reported
            // as 36 with the raw response text.
            int responseCode = objectResult.getInteger("ResponseCode").intValue();
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 35;
                SellerDetailAndComment sc = new SellerDetailAndComment();
                // Only the first row of DTable4Detail is kept. An empty array makes get(0) throw,
                // and the reply is reported as failure 36 with the ResponseData text even though
                // ResponseCode was 0.
                sc.DTable4Detail = (SellerDetail) JSON.parseArray(JSON.parseObject(responseData).getString("DTable4Detail"), SellerDetail.class).get(0);

                // A missing MORE_LastUserCmts leaves this list null rather than failing the load.
                sc.MORE_LastUserCmts = JSON.parseArray(JSON.parseObject(responseData).getString("MORE_LastUserCmts"), UserComment.class);
                // getIntValue gives 0 when MORE_IsCurUserFavorite is absent.
                sc.MORE_IsCurUserFavorite = JSON.parseObject(responseData).getIntValue("MORE_IsCurUserFavorite");

                msg.obj = sc;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 36;
            }
        } catch (Exception e2) {
            e2.printStackTrace();

            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            // Parse failures reuse the server-error code instead of -999.
            msg.what = 36;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadSellerDetail((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
