/*
 * Fetches SYS/GetYinteInfo with no parameters and stores its CustomerServiceTelephone value in
 * ACache under "YinTePhone". It then reports what 291 on a zero ResponseCode, 292 with an error
 * text otherwise, or -999 when parsing throws. A successful message carries no data, so readers
 * take the number from the cache.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

/**
 * 描述 YinteInfo信息获取类
 */
class YinteInfoTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	YinteInfoTask(ApiClient owner, Context context, WeakHandler handler) {
		this.owner = owner;
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("SYS/GetYinteInfo", context);
		String response = apiRequest.execute();

		Message message = handler.obtainMessage();
		try {
			JSONObject obj = JSON.parseObject(response);
			// A missing ResponseCode unboxes null, throws, and produces -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			response = obj.getString("ResponseData");

			if (code == 0) {
				JSONObject data = JSON.parseObject(response);
				String tel = data.getString("CustomerServiceTelephone");
				// The value is cached before what is set. When the key is absent, tel is null and
				// is passed to ACache unchanged.
				ACache.get(context).put("YinTePhone", tel);

				message.what = 291;
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 292;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response is the raw reply or the ResponseData text, depending on where the failure
			// occurred.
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
