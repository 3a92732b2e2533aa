/*
 * Fetches product reference data from PCD/PCDDataQuery4Product in the background, stores it in the
 * local database, then reports the outcome through a handler message. The five filter strings go
 * out as request parameters. On a zero ResponseCode, the five tables in ResponseData are parsed
 * into model lists and handed to DBHelper one after another. doInBackground builds the Message,
 * and onPostExecute passes it to deliverResult, which sends it to the handler. what is 289 on
 * success, 290 with an error text on a nonzero code, and -999 when any step throws.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.BaseProduct;
import com.quatabex.biyinjishi.model.BaseProductCatalog;
import com.quatabex.biyinjishi.model.BaseProductCatalogExtCraftTags;
import com.quatabex.biyinjishi.model.BaseProductCatalogExtMakeStyle;
import com.quatabex.biyinjishi.model.BaseProductFeatureTemp;

import java.util.List;

/**
 * 描述 BaseProduct信息获取类
 */
class BaseProductSyncTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final String productFilter;
	final String catalogFilter;
	final String featureFilter;
	final String craftTagsFilter;
	final String makeStyleFilter;

	BaseProductSyncTask(ApiClient owner, Context context, String productFilter, String catalogFilter, String featureFilter, String craftTagsFilter, String makeStyleFilter, WeakHandler handler) {
		this.owner = owner;
		this.context = context;
		this.productFilter = productFilter;
		this.catalogFilter = catalogFilter;
		this.featureFilter = featureFilter;
		this.craftTagsFilter = craftTagsFilter;
		this.makeStyleFilter = makeStyleFilter;
		this.handler = handler;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	/**
	 * The varargs are ignored. The request is built only from the filter fields set in the
	 * constructor.
	 */
	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("PCD/PCDDataQuery4Product", context);
		String response = apiRequest.putString("pcd_BaseProduct", productFilter).putString("pcd_BaseProductCatalog", catalogFilter).putString("pcd_BaseProductFeatureTemp", featureFilter).putString("pcd_BaseProductCatalogExtCraftTags", craftTagsFilter).putString("pcd_BaseProductCatalogExtMakeStyle", makeStyleFilter).execute();

		// The message is taken from the handler before parsing, so every branch, including the
		// catch, fills in and returns this same object.
		Message message = handler.obtainMessage();
		try {
			JSONObject obj = JSON.parseObject(response);
			// getInteger returns an Integer. A missing ResponseCode unboxes null into int and
			// throws, which ends in the catch with -999.
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			// response now holds the inner ResponseData text, so a failure after this point
			// reports that text rather than the raw reply.
			response = obj.getString("ResponseData");

			if (code == 0) {
				message.what = 289;

				JSONObject data = JSON.parseObject(response);
				List<BaseProduct> baseProductList = JSON.parseArray(data.getString("PCD_BaseProduct"), BaseProduct.class);
				List<BaseProductCatalog> catalogList = JSON.parseArray(data.getString("PCD_BaseProductCatalog"), BaseProductCatalog.class);
				List<BaseProductFeatureTemp> featureList = JSON.parseArray(data.getString("PCD_BaseProductFeatureTemp"), BaseProductFeatureTemp.class);
				List<BaseProductCatalogExtCraftTags> craftTagsList = JSON.parseArray(data.getString("PCD_BaseProductCatalogExtCraftTags"), BaseProductCatalogExtCraftTags.class);
				List<BaseProductCatalogExtMakeStyle> makeStyleList = JSON.parseArray(data.getString("PCD_BaseProductCatalogExtMakeStyle"), BaseProductCatalogExtMakeStyle.class);


				// The inserts run in this fixed order. If one throws, the later tables are not
				// written and what changes from 289 to -999, even though the earlier tables were
				// already stored.
				DBHelper.getInstance().insertBaseProduct(baseProductList);
				DBHelper.getInstance().insertBaseProductCatalog(catalogList);
				DBHelper.getInstance().insertBaseProductFeatureTemp(featureList);
				DBHelper.getInstance().insertBaseProductCatalogExtCraftTags(craftTagsList);
				DBHelper.getInstance().insertBaseProductCatalogExtMakeStyle(makeStyleList);
			} else {
				// For a nonzero code, ErrorMessages builds the text from the code and the server's
				// ResponseMessage, and message.obj carries it to the handler.
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 290;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response is the raw reply if the envelope itself failed to parse, or the
			// ResponseData text if a later step threw.
			message.obj = ErrorMessages.getInstance().getMessage(response);
			message.what = -999;
		}

		return message;
	}

	@Override
	protected void onPostExecute(Message message) {
		deliverResult(message);
	}

	/**
	 * Sends the finished message to the handler first, then runs the superclass's onPostExecute.
	 */
	protected void deliverResult(Message message) {
		handler.sendMessage(message);
		super.onPostExecute(message);
	}
}
