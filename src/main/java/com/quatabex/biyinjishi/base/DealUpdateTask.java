/*
 * Background task that changes an existing order, identified by deal code, with new contact
 * details, demand text, reserve day, time range and confirmation settings. The constructor shows
 * its own cancelable progress dialog. request hooks an UpdateDismissListener to that dialog, sends
 * the update and turns the JSON reply into a Message. deliver closes the dialog and sends the
 * Message to the WeakHandler.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

/**
 * 修改订单任务
 */
class DealUpdateTask extends AsyncTask<String, Integer, Message> {

    final ApiClient owner;
    final Context context;
    final String dealCode;
    final String contactName;
    final String contactPhone;
    final String demandText;
    final String reserveDay;
    final String reserveTimeStart;
    final String reserveTimeEnd;
    final String confirmByPhone;
    final String latestConfirmTime;
    final ProgressDialog progressDialog;
    final WeakHandler handler;

    DealUpdateTask(ApiClient owner, Context context, String dealCode, String contactName, String contactPhone,
                   String demandText, String reserveDay, String reserveTimeStart, String reserveTimeEnd,
                   String confirmByPhone, String latestConfirmTime, WeakHandler handler) {
        this.owner = owner;
        this.context = context;
        this.dealCode = dealCode;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.demandText = demandText;
        this.reserveDay = reserveDay;
        this.reserveTimeStart = reserveTimeStart;
        this.reserveTimeEnd = reserveTimeEnd;
        this.confirmByPhone = confirmByPhone;
        this.latestConfirmTime = latestConfirmTime;
        // Created in the constructor, which therefore has to run on the UI thread. The dialog is
        // cancelable, so the user can close it and so cancel the request.
        this.progressDialog = ProgressDialog.show(context, "", "修改中......", false, true);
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
        // Sends the same fields as a new reservation, except that DealCode replaces SellerCode.
        // Every value is sent as a string.
        ApiRequest request = new ApiRequest("Deals/Deal4Reserve4Update", context)
                .putString("DealCode", dealCode)
                .putString("UserContactManName", contactName)
                .putString("UserContactManPhone", contactPhone)
                .putString("UserDemandByText", demandText)
                .putString("UserReserveDay", reserveDay)
                .putString("UserReserveTimeStart", reserveTimeStart)
                .putString("UserReserveTimeEnd", reserveTimeEnd)
                .putString("UserIsComfirmByPhone", confirmByPhone)
                .putString("UserLatestConfirmTime", latestConfirmTime);
        // Attached before execute, so a dismiss during the network call cancels this request.
        progressDialog.setOnDismissListener(new UpdateDismissListener(this, request));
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
                // Success carries no obj and no Bundle. The handler learns only from what = 153
                // that the update went through.
                message.what = 153;
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                message.what = 256;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.obj = ErrorMessages.getInstance().getMessage(result);
            // Server errors and unparsable replies both use 256. Only obj, the ErrorMessages text,
            // differs between the two cases.
            message.what = 256;
        }
        return message;
    }

    protected void deliver(Message message) {
        // isShowing skips the dismiss when the user has already closed the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        handler.sendMessage(message);

        super.onPostExecute(message);
    }
}
