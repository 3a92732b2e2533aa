/*
 * Marks one delivery address as the default through ZUCenter/UserDeliveryAddressesSetDefault,
 * sending only its id. The reply code sets the message: what is 311 on zero, 312 with an error
 * text otherwise, and -999 if parsing throws. deliverResult closes any showing progress dialog and
 * then sends the message to the handler.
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
 * 描述 配送地址默认操作类
 */
class SetDefaultDeliveryAddressTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final String id;
	/**
	 * Optional. A null or hidden dialog is left alone.
	 */
	final ProgressDialog progressDialog;

	SetDefaultDeliveryAddressTask(ApiClient owner, Context context, String id, WeakHandler handler, ProgressDialog progressDialog) {
		this.owner = owner;
		this.context = context;
		this.handler = handler;
		this.id = id;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("ZUCenter/UserDeliveryAddressesSetDefault", context);
		String response = apiRequest.putString("id", id).execute();
		Message message = handler.obtainMessage();

		try {
			JSONObject obj = JSON.parseObject(response);
			// A missing ResponseCode unboxes null, throws, and turns the message into -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			// ResponseData is not read on success. Only the catch would see the reassigned text.
			response = obj.getString("ResponseData");

			if (code == 0) {
				message.what = 311;
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 312;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response is the raw reply or the ResponseData text, depending on where parsing
			// stopped.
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
		// Reached on success, server error and -999 alike, so the dialog is always closed before
		// the handler hears back.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

		handler.sendMessage(message);
		super.onPostExecute(message);
	}
}
