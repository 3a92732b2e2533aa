package com.quatabex.biyinjishi.base;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.a.b_2;
import com.a.a.b.f.a_2;
import com.a.a.b.g_2;
import com.quatabex.biyinjishi.model.AdvInfo;

import java.util.List;

/**
 * Only the callback that receives a Bitmap does any work: it records the local file path on the
 * advert at index. The other callbacks do nothing.
 */
class AdvImageLoadListener implements a_2 {

	final QueryAdvInfoTask owner;
	final List<AdvInfo> advList;
	final int  index;

	AdvImageLoadListener(QueryAdvInfoTask owner, List<AdvInfo> advList, int index) {
		this.owner = owner;
		this.advList = advList;
		this.index = index;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// index must still be valid for advList; the list is not resized here.
		advList.get(index).AdvLocalPath = g_2.a().f().a(imageUri);
	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
