/*
 * Deletes one delivery address by its id through ZUCenter/UserDeliveryAddressesDelete in the
 * background. The result goes to the handler: what is 309 on a zero ResponseCode, 310 with an
 * error text otherwise, and -999 if parsing throws. Any progress dialog passed in is closed before
 * the message is sent.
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
 * 描述 配送地址删除操作类
 */
class DeleteDeliveryAddressTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final String id;
	/**
	 * May be null. deliverResult dismisses it only when it is non-null and still showing.
	 */
	final ProgressDialog progressDialog;

	DeleteDeliveryAddressTask(ApiClient owner, Context context, String id, WeakHandler handler, ProgressDialog progressDialog) {
		this.owner = owner;
		this.context = context;
		this.id = id;
		this.handler = handler;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("ZUCenter/UserDeliveryAddressesDelete", context);
		String response = apiRequest.putString("id", id).execute();
		Message message = handler.obtainMessage();

		try {
			JSONObject obj = JSON.parseObject(response);
			// A missing ResponseCode unboxes null, throws, and the message becomes -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			// Success is decided by the code alone, and the ResponseData text is not read
			// afterwards. The reassignment only changes what the catch would report.
			response = obj.getString("ResponseData");

			if (code == 0) {
				message.what = 309;
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 310;
			}
		} catch (Exception e) {
			e.printStackTrace();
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
		// Every path, whether 309, 310 or -999, reaches this line, so the dialog is closed
		// whatever the outcome.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

		handler.sendMessage(message);
		super.onPostExecute(message);
	}
}
