/*
 * Fetches one page of the user's delivery addresses from ZUCenter/UserDeliveryAddressesQuery,
 * sending pageSize and pageIndex. On success the message has what 297, a Bundle with DPages and
 * DRecords, and the DTable rows as a list of UserDeliveryAddresses in message.obj. A nonzero code
 * gives what 304 with an error text, and any exception gives -999. onPostExecute then sends the
 * message to the handler.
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
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

/**
 * 描述 配送地址查询类
 */
class QueryDeliveryAddressTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final int pageSize;
	final int pageIndex;

	QueryDeliveryAddressTask(ApiClient owner, Context context, int pageSize, int pageIndex, WeakHandler handler) {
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
		ApiRequest apiRequest = new ApiRequest("ZUCenter/UserDeliveryAddressesQuery", context);
		// Both paging values are sent as given. This class does no range check, so what zero or
		// negative values do is up to the server.
		String response = apiRequest.putInt("PageSize", pageSize).putInt("PageIndex", pageIndex).execute();
		Message message = handler.obtainMessage();

		try {
			JSONObject obj = JSON.parseObject(response);
			// A missing ResponseCode unboxes null, throws, and leads to -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			response = obj.getString("ResponseData");

			if (code == 0) {
				message.what = 297;

				Bundle bundle = new Bundle();
				// ResponseData is parsed again for each field. getIntValue gives 0 for an absent
				// DPages or DRecords instead of throwing.
				bundle.putInt("DPages", JSON.parseObject(response).getIntValue("DPages"));
				bundle.putInt("DRecords", JSON.parseObject(response).getIntValue("DRecords"));
				message.setData(bundle);
				// If this parse throws, the catch switches what to -999, but the bundle set above
				// stays on the message.
				message.obj = JSON.parseArray(JSON.parseObject(response).getString("DTable"), UserDeliveryAddresses.class);
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 304;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response holds the raw reply or the ResponseData text, depending on where the
			// failure happened.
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
