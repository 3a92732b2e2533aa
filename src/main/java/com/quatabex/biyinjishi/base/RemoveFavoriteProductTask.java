/*
 * Removes favorite products through ZUCenter/UserExtCollect4ProductInFavoriteRemove, sending
 * collectCodes as p_CCs and tbCodes as p_tbcs. Only the reply code decides the message: what is
 * 293 on zero, 294 with an error text from ErrorMessages otherwise, and -999 if parsing throws.
 * deliverResult closes any showing progress dialog before sending the message to the handler.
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
 * 描述 收藏夹删除操作类
 */
class RemoveFavoriteProductTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	/**
	 * Both code strings are passed through exactly as given. This class does no splitting or
	 * checking.
	 */
	final String collectCodes;
	final String tbCodes;
	/**
	 * May be null. It is dismissed only when present and showing.
	 */
	final ProgressDialog progressDialog;

	RemoveFavoriteProductTask(ApiClient owner, Context context, String collectCodes, String tbCodes, WeakHandler handler, ProgressDialog progressDialog) {
		this.owner = owner;
		this.context = context;
		this.collectCodes = collectCodes;
		this.tbCodes = tbCodes;
		this.handler = handler;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("ZUCenter/UserExtCollect4ProductInFavoriteRemove", context);
		String response = apiRequest.putString("p_CCs", collectCodes).putString("p_tbcs", tbCodes).execute();
		Message message = handler.obtainMessage();

		try {
			JSONObject obj = JSON.parseObject(response);
			// If ResponseCode is missing, unboxing null throws and the result is -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			response = obj.getString("ResponseData");

			if (code == 0) {
				message.what = 293;
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 294;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response holds either the raw reply or the ResponseData text at the point of
			// failure.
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
		// Every outcome passes through here, so the dialog never stays open after the reply is
		// handled.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

		handler.sendMessage(message);
		super.onPostExecute(message);
	}
}
