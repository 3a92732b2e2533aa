/*
 * Background task that creates a new reservation order for a seller, with the user's contact
 * details, demand text, reserve day, time range and confirmation settings. The caller supplies the
 * progress dialog. request attaches a ReserveDismissListener to it, so closing the dialog cancels
 * the ApiRequest, then runs the request and builds the Message. deliver closes the dialog and
 * sends the Message to the WeakHandler.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

/**
 * 用户新建订单，即发起预订任务
 */
class DealReserveTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final String sellerCode;
    final String contactName;
    final String contactPhone;
    final String demandText;
    final String reserveDay;
    final String reserveTimeStart;
    final String reserveTimeEnd;
    final String confirmByPhone;
    final String latestConfirmTime;
    /**
     * Passed in by the caller rather than created here, unlike the cancel and update tasks. This
     * task only attaches a listener to it and dismisses it.
     */
    final ProgressDialog progressDialog;
    final WeakHandler handler;

    DealReserveTask(ApiClient owner, Context context, String sellerCode, String contactName, String contactPhone, String demandText,
                    String reserveDay, String reserveTimeStart, String reserveTimeEnd, String confirmByPhone,
                    String latestConfirmTime, ProgressDialog progressDialog, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.sellerCode = sellerCode;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.demandText = demandText;
        this.reserveDay = reserveDay;
        this.reserveTimeStart = reserveTimeStart;
        this.reserveTimeEnd = reserveTimeEnd;
        this.confirmByPhone = confirmByPhone;
        this.latestConfirmTime = latestConfirmTime;
        this.progressDialog = progressDialog;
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
        // Every value goes to the server as a string, including the confirm-by-phone flag and the
        // times, so the caller must format them. Parameter names are sent exactly as written.
        ApiRequest request = new ApiRequest("Deals/Deal4Reserve4New", context)
                .putString("SellerCode", sellerCode)
                .putString("UserContactManName", contactName)
                .putString("UserContactManPhone", contactPhone)
                .putString("UserDemandByText", demandText)
                .putString("UserReserveDay", reserveDay)
                .putString("UserReserveTimeStart", reserveTimeStart)
                .putString("UserReserveTimeEnd", reserveTimeEnd)
                .putString("UserIsComfirmByPhone", confirmByPhone)
                .putString("UserLatestConfirmTime", latestConfirmTime);
        // Set before execute, so dismissing the dialog while the request is in flight calls cancel
        // on it.
        progressDialog.setOnDismissListener(new ReserveDismissListener(this, request));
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
                message.what = 137;

                // The new order's Id, DealCode and SysStatus travel in the Message's Bundle rather
                // than in obj. A key absent from ResponseData is stored as null. ResponseData that
                // is not a JSON object throws and lands in the catch with -999.
                Bundle bundle = new Bundle();
                bundle.putString("Id", JSON.parseObject(responseData).getString("Id"));
                bundle.putString("DealCode", JSON.parseObject(responseData).getString("DealCode"));
                bundle.putString("SysStatus", JSON.parseObject(responseData).getString("SysStatus"));
                message.setData(bundle);
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                message.what = 144;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            // -999 is for replies that could not be parsed. 144 carries a server-side error built
            // from ResponseCode and ResponseMessage.
            message.what = -999;
        }
        return message;
    }

    protected void deliver(Message message) {
        // Dismissed before the Message is sent, so the dialog is already gone when the handler
        // reacts.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        handler.sendMessage(message);

        super.onPostExecute(message);
    }
}
