/*
 * Fetches advertisements for a city and a set of position codes from OSD/AdvInfoPutOnListGet. The
 * parsed AdvInfo list is passed to the handler as message.obj with what 17; otherwise the message
 * carries an error text with 18, or -999 when parsing throws. When positionCodes is exactly
 * "502001", the task also starts a disk-cache download for each image that is not yet cached and
 * saves the list as JSON under the "StartAdv" key in ACache. Each download gets an
 * AdvImageLoadListener, which later writes the cached file path into the same AdvInfo objects the
 * message carries.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.ImageLoaderUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.AdvInfo;

import java.util.List;

/**
 * 描述 广告信息获取类
 */
class QueryAdvInfoTask extends AsyncTask<String, Integer, Message> {

	final ApiClient owner;
	final WeakHandler handler;
	final Context context;

	final long cityCode;
	final String positionCodes;

	QueryAdvInfoTask(ApiClient owner, Context context, long cityCode, String positionCodes, WeakHandler handler) {
		this.owner = owner;
		this.context = context;
		this.cityCode = cityCode;
		this.positionCodes = positionCodes;
		this.handler = handler;
	}

	@Override
	protected Message doInBackground(String... params) {
		return requestInBackground(params);
	}

	protected Message requestInBackground(final String... params) {
		ApiRequest apiRequest = new ApiRequest("OSD/AdvInfoPutOnListGet", context);
		String response = apiRequest.putLong("CityCode", cityCode).putString("PositionCodes", positionCodes).execute();

		Message message = handler.obtainMessage();
		try {
			JSONObject obj = JSON.parseObject(response);
			int code = obj.getInteger("ResponseCode");
			String message_res = obj.getString("ResponseMessage");
			response = obj.getString("ResponseData");

			if (code == 0) {
				JSONObject data = JSON.parseObject(response);
				// The DTable array inside ResponseData becomes the list. message.obj refers to
				// this same list, so path updates from the listeners show up in it.
				List<AdvInfo> advList = JSON.parseArray(data.getString("DTable"), AdvInfo.class);
				message.what = 17;
				message.obj = advList;

				//存下图片
				try {
					// This block has its own try, so an image or cache failure is only printed and
					// the message keeps what 17 and the list.
					if ("502001".equals(positionCodes) && advList != null) {
						for (int i=0; i<advList.size(); i++) {
							final AdvInfo info = advList.get(i);

							// An image is requested only when the disk-cache file for its
							// AdvContent4Image URI does not exist. The loader works
							// asynchronously, so AdvLocalPath may be filled after this method has
							// returned.
							if (!FileUtil.IsFileExists(ImageLoader.getInstance().getDiskCache().get(info.AdvContent4Image)))
								ImageLoader.getInstance().loadImage(info.AdvContent4Image, ImageLoaderUtil.getImageOptions(0, 0, 0, false, true), new AdvImageLoadListener(this, advList, i));
						}

						// The list is stored whether or not any image needed downloading; an empty
						// list is stored as well.
						ACache.get(context).put("StartAdv", JSON.toJSONString(advList));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				message.obj = ErrorMessages.getInstance().getMessage(code, message_res);
				message.what = 18;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// response is either the raw reply or the ResponseData text, depending on where
			// parsing failed.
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
