/*
 * Edits an existing comment's text and five sub-ratings for a seller, and reports the server's
 * verdict through a WeakHandler. Construction shows a cancelable dialog. doInBackground builds the
 * update request, hooks up CommentUpdateDismissListener so that dismissing the dialog cancels it,
 * executes it and maps the reply. onPostExecute closes the dialog before sending the Message.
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

class CommentUpdateTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final String commentId;
    private final String sellerCode;
    private final String detail;
    private final String starService;
    private final String starQuality;
    private final String starEfficiency;
    private final String starEnvironment;
    private final String starCostPerformance;
    private final WeakHandler handler;
    private final ProgressDialog progressDialog;

    /**
     * The quality rating comes before the service rating in this parameter list, the reverse of
     * the field order, so callers must pass the arguments in this order.
     */
    CommentUpdateTask(ApiService service, Context context, String commentId, String sellerCode, String detail, String starQuality, String starService,
                      String starEfficiency, String starEnvironment, String starCostPerformance, WeakHandler handler) {
        super();
        this.progressDialog = ProgressDialog.show(context, "", "修改中......", false, true);
        this.service = service;
        this.context = context;
        this.commentId = commentId;
        this.sellerCode = sellerCode;
        this.detail = detail;
        this.starService = starService;
        this.starQuality = starQuality;
        this.starEfficiency = starEfficiency;
        this.starEnvironment = starEnvironment;
        this.starCostPerformance = starCostPerformance;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... strings) {

        // Unlike CommentPostTask, this task generates no id, so commentId is sent exactly as
        // given.
        ApiRequest request = new ApiRequest("ZUCenter/UserComment4Update", context)
                .putString("Id", commentId)
                .putString("SellerCode", sellerCode)
                .putString("Detail", detail)
                .putString("SubStar4Quality", starQuality)
                .putString("SubStar4Service", starService)
                .putString("SubStar4Efficency", starEfficiency)
                .putString("SubStar4Enviroment", starEnvironment)
                .putString("SubStar4CostPerformance", starCostPerformance);

        // Attached once the request exists, so a dismissal from this point on cancels this
        // request.
        progressDialog.setOnDismissListener(new CommentUpdateDismissListener(this, request));

        String json = request.execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jo = JSON.parseObject(json);
            // Unboxing throws if ResponseCode is absent, and the catch then reports -999 with the
            // raw reply's message.
            int responseCode = jo.getInteger("ResponseCode");
            String responseMessage = jo.getString("ResponseMessage");
            json = jo.getString("ResponseData");
            // ResponseCode 0 gives 97. Other codes give 98, with obj holding the message built
            // from the code and the server's text.
            if (responseCode == 0) {
                msg.what = 97;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 98;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            msg.what = -999;
        }

        return msg;
    }

    @Override
    protected void onPostExecute(Message msg) {
        deliverResult(msg);
    }

    /**
     * Closing the dialog here also triggers CommentUpdateDismissListener, which cancels the
     * finished request before the Message goes out.
     */
    protected void deliverResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
