/*
 * Adds one seller to the user's favorites over the API off the main thread, showing a cancelable
 * progress dialog meanwhile. doInBackground builds and runs the request and turns the JSON reply
 * into a Message. onPostExecute then closes the dialog and hands that Message to the handler.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

class AddFavoriteTask extends AsyncTask<String, Void, Message> {
    final ApiClient userManager;
    final Context context;
    final long sellerId;
    final ProgressDialog dialog;
    final Handler handler;

    AddFavoriteTask(ApiClient userManager, Context context, long sellerId,
                    Handler handler) {
        this.userManager = userManager;
        this.context = context;
        this.sellerId = sellerId;
        // The dialog shows as soon as the task is constructed. Its last argument makes it
        // cancelable, and cancelling a dialog dismisses it, which cancels the request.
        this.dialog = ProgressDialog.show(context, "", "\u6536\u85cf\u4e2d......", false, true);
        this.handler = handler;
    }

    protected Message doAdd(String... params) {
        final ApiRequest request = new ApiRequest(
                "ZUCenter/UserExtCollect4SellerInFavoriteAdd", context)
                .putLong("S_Cs", sellerId);

        // Dismissing the dialog while the request runs cancels it
        dialog.setOnDismissListener(new AddFavoriteDismissListener(this, request));

        String result = request.execute();

        Message message = handler.obtainMessage();

        try {
            JSONObject json = JSON.parseObject(result);

            // A reply without ResponseCode fails unboxing here and falls into the catch, just like
            // a body that is not JSON.
            int errorCode = json.getInteger("ResponseCode");
            String errorMessage = json.getString("ResponseMessage");
            result = json.getString("ResponseData");

            if (errorCode == 0) {
                message.what = 83;
            } else {
                message.obj = ErrorMessages.getInstance().getMessage(errorCode,
                        errorMessage);
                message.what = 84;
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
        // Dismissing also fires AddFavoriteDismissListener, so cancel is called on the finished
        // request too.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        handler.sendMessage(result);
        super.onPostExecute(result);
    }

    @Override
    protected Message doInBackground(String... params) {
        return doAdd(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleResult(result);
    }
}
