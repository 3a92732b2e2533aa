/*
 * Records where a downloaded advertisement image was saved on disk. When the image loader reports
 * a finished load, the listener looks up the disk-cache file for that URI and writes it into the
 * AdvLocalPath of the AdvInfo at the stored index. Start, failure and cancellation leave the entry
 * as it was.
 */
package com.quatabex.biyinjishi.base;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.quatabex.biyinjishi.model.AdvInfo;

import java.util.List;

class AdvImageLoadListener implements ImageLoadingListener {

	final QueryAdvInfoTask owner;
	final List<AdvInfo> advList;
	/**
	 * Position in advList of the entry this load fills in. QueryAdvInfoTask sets it to the loop
	 * index when it builds one listener per image.
	 */
	final int  index;

	AdvImageLoadListener(QueryAdvInfoTask owner, List<AdvInfo> advList, int index) {
		this.owner = owner;
		this.advList = advList;
		this.index = index;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		advList.get(index).AdvLocalPath = ImageLoader.getInstance().getDiskCache().get(imageUri);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
