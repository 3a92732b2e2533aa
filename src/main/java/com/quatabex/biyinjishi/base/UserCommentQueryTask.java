/*
 * Fetches one page of user comments about a seller from ZUCenter/UserComment4Query in the
 * background, filtered by uid and comment style. It delivers them to a WeakHandler together with
 * paging and per-rating totals. queryComments builds the request from the stored fields and parses
 * the reply. The Message then goes through onPostExecute to deliverResult. Success gives what 133
 * with a UserComment list and five counts in the Message data. A nonzero ResponseCode gives 134,
 * and an unreadable reply gives -999.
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

class UserCommentQueryTask extends AsyncTask {
    final ApiClient client;
    final Context context;
    final long sellerCode;
    final int pageSize;
    final int pageIndex;
    /**
     * Held as an int and sent as UID, whereas SellerDetailTask sends its user id as a String under
     * CurrentUID.
     */
    final int uid;
    final int isComputeCmtStyleNumber;
    final int cmtStyle;
    final WeakHandler handler;

    UserCommentQueryTask(ApiClient apiClient, Context context, long sellerCode, int pageSize, int pageIndex, int uid, int isComputeCmtStyleNumber, int cmtStyle, WeakHandler handler) {
        this.client= apiClient;
        this.context = context;
        this.sellerCode = sellerCode;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.uid = uid;
        this.isComputeCmtStyleNumber = isComputeCmtStyleNumber;
        this.cmtStyle = cmtStyle;
        this.handler = handler;
    }

    protected Message queryComments(String... strings) {
        ApiRequest apiRequest = new ApiRequest("ZUCenter/UserComment4Query", this.context);

        String responseStr = apiRequest
                .putLong("SellerCode", this.sellerCode)
                .putInt("PageSize", this.pageSize)
                .putInt("PageIndex", this.pageIndex)
                .putInt("UID", this.uid)
                .putInt("IsComputeCmtStyleNumber", this.isComputeCmtStyleNumber)
                .putInt("CmtStyle", this.cmtStyle)
                .execute();
        Message msg = this.handler.obtainMessage();
        try {
            JSONObject objectResult = JSON.parseObject(responseStr);

            int responseCode = objectResult.getInteger("ResponseCode");
            String responseMessage = objectResult.getString("ResponseMessage");
            // from here on the error path reports the response data
            String responseData = responseStr = objectResult.getString("ResponseData");
            if (responseCode == 0) {
                msg.what = 133;

                // Each of the five counts uses getInteger. A success reply missing any one of
                // them, for example DRecords_Bad, unboxes null and throws. It then arrives as -999
                // with the ResponseData text instead of 133.
                int DPages = JSON.parseObject(responseData).getInteger("DPages");
                int DRecords = JSON.parseObject(responseData).getInteger("DRecords");

                int DRecords_Good = JSON.parseObject(responseData).getInteger("DRecords_Good");
                int DRecords_YiBan = JSON.parseObject(responseData).getInteger("DRecords_YiBan");
                int DRecords_Bad = JSON.parseObject(responseData).getInteger("DRecords_Bad");


                // Bundle keys match the JSON names, so receivers look up DRecords_Good,
                // DRecords_YiBan and DRecords_Bad exactly as spelled here.
                Bundle extBundle = new Bundle();
                extBundle.putInt("DPages", DPages);
                extBundle.putInt("DRecords", DRecords);

                extBundle.putInt("DRecords_Good", DRecords_Good);
                extBundle.putInt("DRecords_YiBan", DRecords_YiBan);
                extBundle.putInt("DRecords_Bad", DRecords_Bad);
                msg.setData(extBundle);

                // The comment list is the Message obj and the counts sit in its data Bundle. Both
                // come from the same ResponseData, which is parsed again for each read.
                msg.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), UserComment.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 134;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(responseStr);
            msg.what = -999;
        }
        return msg;
    }

    protected void deliverResult(Message message) {
        this.handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return queryComments((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Message) result);
    }
}
