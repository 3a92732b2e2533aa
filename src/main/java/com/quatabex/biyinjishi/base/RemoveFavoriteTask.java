/*
 * Removes one seller from the user's favorites off the main thread under a cancelable progress
 * dialog. doInBackground sends the seller id and maps the JSON reply to a Message: 85 when
 * ResponseCode is 0, 86 with an ErrorMessages text otherwise, and -999 on a parse failure.
 * onPostExecute closes the dialog and posts that Message to the WeakHandler.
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

class RemoveFavoriteTask extends AsyncTask<String, Void, Message> {
    final ApiClient userManager;
    final Context context;
    final String sellerId;
    final ProgressDialog dialog;
    final WeakHandler handler;

    RemoveFavoriteTask(ApiClient userManager, Context context,
                       String sellerId, WeakHandler handler) {
        this.userManager = userManager;
        this.context = context;
        this.sellerId = sellerId;
        // The dialog is shown at construction. Because it is cancelable, backing out dismisses it
        // and so cancels the request.
        this.dialog = ProgressDialog.show(context, "", "\u5220\u9664\u4e2d......", false, true);
        this.handler = handler;
    }

    protected Message doRemove(String... params) {
        // The seller id is sent as the text given, under the same S_Cs key that the add request
        // fills with a number.
        final ApiRequest request = new ApiRequest(
                "ZUCenter/UserExtCollect4SellerInFavoriteRemove", context)
                .putString("S_Cs", sellerId);

        // Dismissing the dialog while the request runs cancels it
        dialog.setOnDismissListener(new RemoveFavoriteDismissListener(this, request));

        String result = request.execute();

        Message message = handler.obtainMessage();

        try {
            JSONObject json = JSON.parseObject(result);

            // A reply without ResponseCode fails unboxing here and falls into the catch, like a
            // body that is not JSON.
            int errorCode = json.getInteger("ResponseCode");
            String errorMessage = json.getString("ResponseMessage");
            result = json.getString("ResponseData");

            if (errorCode == 0) {
                message.what = 85;
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(errorCode,
                        errorMessage);
                message.what = 86;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // result is still the raw body if parsing failed before ResponseData was read.
            message.obj = ErrorMessages.getInstance().getMessage(result);
            message.what = -999;
        }

        return message;
    }

    protected void handleResult(Message result) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }

    @Override
    protected Message doInBackground(String... params) {
        return doRemove(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleResult(result);
    }
}
