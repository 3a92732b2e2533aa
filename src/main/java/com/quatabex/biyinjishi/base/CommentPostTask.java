/*
 * Posts a new comment with its five sub-ratings, deal code and image list, and reports the
 * server's answer through a WeakHandler. The constructor shows a cancelable dialog. doInBackground
 * picks the comment id, builds the request, attaches a dismiss listener that cancels it, sends it
 * and turns the JSON reply into a Message. onPostExecute delivers that Message after closing the
 * dialog.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.GuId;

import java.util.List;

class CommentPostTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final String commentId;
    private final String sellerCode;
    private final String nickName;
    private final String detail;
    private final String starService;
    private final String starQuality;
    private final String starEfficiency;
    private final String starEnvironment;
    private final String starCostPerformance;
    private final int dealCode;
    /**
     * Sent to the server unchanged under ImageFiles; this task neither builds nor checks it.
     */
    private final String imageFiles;
    private final WeakHandler handler;
    private final ProgressDialog progressDialog;

    CommentPostTask(ApiService service, Context context, String commentId, String sellerCode, String nickName, String detail, String starService, String starQuality,
                    String starEfficiency, String starEnvironment, String starCostPerformance, int dealCode, String imageFiles, WeakHandler handler) {
        super();
        this.progressDialog = ProgressDialog.show(context, "", "评论中......", false, true);
        this.service = service;
        this.context = context;
        this.commentId = commentId;
        this.sellerCode = sellerCode;
        this.nickName = nickName;
        this.detail = detail;
        this.starService = starService;
        this.starQuality = starQuality;
        this.starEfficiency = starEfficiency;
        this.starEnvironment = starEnvironment;
        this.starCostPerformance = starCostPerformance;
        this.dealCode = dealCode;
        this.imageFiles = imageFiles;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... strings) {
        // An empty commentId makes the task fetch a new id from ApiService. A non-empty commentId
        // is sent unchanged.
        String _id = commentId;
        if (StringUtils.isEmpty(_id)) {
            List<GuId> guIdList = service.getGuIds(context, 1);
            // get(0) needs at least one id to be returned, and this call sits outside the try
            // block.
            _id = guIdList.get(0).id;
        }
        // DealCode is the only numeric field and goes through putInt. Every other value is sent as
        // a string.
        ApiRequest request = new ApiRequest("ZUCenter/UserComment4New", context)
                .putString("Id", _id)
                .putString("SellerCode", sellerCode)
                .putString("UserNickName", nickName)
                .putString("Detail", detail)
                .putString("SubStar4Service", starService)
                .putString("SubStar4Quality", starQuality)
                .putString("SubStar4Efficency", starEfficiency)
                .putString("SubStar4Enviroment", starEnvironment)
                .putString("SubStar4CostPerformance", starCostPerformance)
                .putInt("DealCode", dealCode)
                .putString("ImageFiles", imageFiles);

        // Set after the request is built so the listener cancels this exact request; dismissing
        // the dialog before this line cancels nothing.
        progressDialog.setOnDismissListener(new CommentPostDismissListener(this, request));

        String json = request.execute();
        Message msg = handler.obtainMessage();
        try {
            JSONObject jo = JSON.parseObject(json);
            // A reply that lacks ResponseCode, or does not parse as an object, throws on unboxing
            // and ends in the catch with what -999 and the raw reply's message.
            int responseCode = jo.getInteger("ResponseCode");
            String responseMessage = jo.getString("ResponseMessage");
            json = jo.getString("ResponseData");
            // ResponseCode 0 gives what 89. Any other code gives 96, with obj holding the message
            // built from the code and the server's text.
            if (responseCode == 0) {
                msg.what = 89;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 96;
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

    protected void deliverResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
