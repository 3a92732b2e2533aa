/*
 * Fetches one page of the user's favorite products from
 * ZUCenter/UserExtCollect4ProductInFavoriteQuery, sending pageSize and pageIndex. On a zero
 * ResponseCode the message gets what 295, a Bundle holding DPages and DRecords, and the DTable
 * rows parsed as UserProductInFavorite in message.obj. A nonzero code gives what 296 with an error
 * text, and any exception gives -999. onPostExecute forwards the message to the handler.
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
import com.quatabex.biyinjishi.model.UserProductInFavorite;

/**
 * 描述 收藏夹获取类
 */
class QueryFavoriteProductTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final int pageSize;
	final int pageIndex;

	QueryFavoriteProductTask(ApiClient owner, Context context, int pageSize, int pageIndex, WeakHandler handler) {
		this.owner = owner;
		this.context = context;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		this.handler = handler;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("ZUCenter/UserExtCollect4ProductInFavoriteQuery", context);
		// The paging values go out unchanged as integer parameters, with no range check here.
		String response = apiRequest.putInt("PageSize", pageSize).putInt("PageIndex", pageIndex).execute();
		Message message = handler.obtainMessage();

		try {
			JSONObject baseObj = JSON.parseObject(response);
			// An absent ResponseCode unboxes null and throws, ending in the -999 branch.
			int code = baseObj.getInteger("ResponseCode");
			String message_res = baseObj.getString("ResponseMessage");
			response = baseObj.getString("ResponseData");

			if (code == 0) {
				message.what = 295;

				Bundle bundle = new Bundle();
				// Each field parses ResponseData anew. getIntValue returns 0 when DPages or
				// DRecords is missing.
				bundle.putInt("DPages", JSON.parseObject(response).getIntValue("DPages"));
				bundle.putInt("DRecords", JSON.parseObject(response).getIntValue("DRecords"));
				message.setData(bundle);
				// A failure here still leaves the bundle on the message, while the catch changes
				// what to -999.
				message.obj = JSON.parseArray(JSON.parseObject(response).getString("DTable"), UserProductInFavorite.class);
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 296;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The error text is built from the raw reply or from the ResponseData text, depending
			// on how far parsing got.
			message.obj = ErrorMessages.getInstance().getMessage(response);
			message.what = -999;
		}

		return message;
	}

	@Override
	protected void onPostExecute(Message message) {
		deliverResult(message);
	}

	protected void deliverResult(Message message) {
		// Sends the message to the handler, then runs the superclass's onPostExecute.
		handler.sendMessage(message);
		super.onPostExecute(message);
	}
}
