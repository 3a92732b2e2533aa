/*
 * Adds a delivery address through ZUCenter/UserDeliveryAddressesInsert in the background, sending
 * every address field as a string parameter. The reply envelope decides the message: what is 305
 * on a zero ResponseCode, 306 with an error text from ErrorMessages otherwise, and -999 if parsing
 * throws. onPostExecute hands the message to deliverResult, which closes any showing progress
 * dialog and then sends the message to the handler.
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
 * 描述 配送地址添加操作类
 */
class InsertDeliveryAddressTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final String alias;
	final String recipientName;
	final String address;
	final String provinceCode;
	final String cityCode;
	final String districtCode;
	final String mobilePhone;
	final String fixPhone;
	final String email;
	/**
	 * Sent as the text "true" or "false", produced by joining the boolean to an empty string.
	 */
	final boolean isDefault;
	final String postCode;
	/**
	 * Optional. deliverResult skips it when it is null or already hidden.
	 */
	final ProgressDialog progressDialog;

	InsertDeliveryAddressTask(ApiClient owner, Context context, String alias, String recipientName, String address, String provinceCode
			, String cityCode, String districtCode, String mobilePhone, String fixPhone, String email, boolean isDefault, String postCode
			, WeakHandler handler, ProgressDialog progressDialog) {
		this.owner = owner;
		this.context = context;
		this.alias = alias;
		this.recipientName = recipientName;
		this.address = address;
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
		this.districtCode = districtCode;
		this.mobilePhone = mobilePhone;
		this.fixPhone = fixPhone;
		this.email = email;
		this.isDefault = isDefault;
		this.postCode = postCode;
		this.handler = handler;
		this.progressDialog = progressDialog;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("ZUCenter/UserDeliveryAddressesInsert", context);
		// The parameter keys differ from the field names: provinceCode goes as
		// region4ProvinceCode, cityCode as region4CityCode, districtCode as region4Distrinct and
		// email as eMail. Renaming a field here does not change what the request sends.
		String response = apiRequest.putString("alias", alias).putString("recipientName", recipientName)
				.putString("address", address).putString("region4ProvinceCode", provinceCode)
				.putString("region4CityCode", cityCode).putString("region4Distrinct", districtCode)
				.putString("mobilePhone", mobilePhone).putString("fixPhone", fixPhone)
				.putString("eMail", email).putString("isDefault", "" + isDefault).putString("postCode", postCode)
				.execute();
		Message message = handler.obtainMessage();

		try {
			JSONObject obj = JSON.parseObject(response);
			// If ResponseCode is absent, unboxing null throws and the catch reports -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			// ResponseData is not used on success. The reassignment only affects the text the
			// catch would report.
			response = obj.getString("ResponseData");

			if (code == 0) {
				message.what = 305;
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 306;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response is the raw reply or the ResponseData text, depending on whether the failure
			// came before or after the reassignment.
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
		// Runs on every outcome, so the dialog is closed on success, on a server error and on -999
		// alike.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

		handler.sendMessage(message);
		super.onPostExecute(message);
	}
}
