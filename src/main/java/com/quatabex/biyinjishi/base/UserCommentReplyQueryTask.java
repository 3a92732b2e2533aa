/*
 * Loads the replies to a set of parent comments through "ZUCenter/UserCommentReply4Query" and
 * posts them to a WeakHandler. The parent ids go to the server as one string, ParentCommentIds. On
 * success, DTable is parsed into a list of UserComment in obj with what 257. Server errors and
 * unreadable replies both give 258 with an error text in obj. No page counts are read, and no
 * Bundle is set.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.UserComment;

/*
 * 查询评论的回复
 */
class UserCommentReplyQueryTask extends AsyncTask<String, Void, Message> {
    final ApiClient api;
    final Context context;
    /**
     * This value is sent unchanged as ParentCommentIds; this class does not split or check it.
     */
    final String parentCommentIds;

    final WeakHandler handler;

    UserCommentReplyQueryTask(ApiClient api, Context context, String parentCommentIds, WeakHandler handler) {
        this.api = api;
        this.context = context;
        this.parentCommentIds = parentCommentIds;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        return fetchUserCommentReplies(params);
    }

    protected void deliverResult(Message message) {
        handler.sendMessage(message);
        super.onPostExecute(message);
    }

    @Override
    protected void onPostExecute(Message message) {
        deliverResult(message);
    }

    protected Message fetchUserCommentReplies(String[] params) {
        String methodName = "ZUCenter/UserCommentReply4Query";

        ApiRequest api = new ApiRequest(methodName, context);
        api.putString("ParentCommentIds", parentCommentIds);

        String json = api.execute();
        Message msg = handler.obtainMessage();

        try {
            //解析json
            JSONObject object = JSON.parseObject(json);
            int responseCode = object.getInteger("ResponseCode");
            String responseMessage = object.getString("ResponseMessage");
            String responseData = json = object.getString("ResponseData");

            if (responseCode == 0) {
                msg.what = 257;
                // DTable is read as JSON text and parsed into a List of UserComment.
                msg.obj = JSON.parseArray(JSON.parseObject(responseData).getString("DTable"), UserComment.class);
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(responseCode, responseMessage);
                msg.what = 258;
            }

        } catch (Exception e) {
            e.printStackTrace();
            //显示错误信息
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            // Parse failures share 258 with server errors, so only the text in obj tells them
            // apart.
            msg.what = 258;
        }
        return msg;
    }


}
