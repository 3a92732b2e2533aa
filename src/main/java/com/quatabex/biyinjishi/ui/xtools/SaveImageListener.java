/*
 * Handles the save-image dialog. For item 0 it decodes the activity's saved file into a bitmap,
 * writes it to the gallery and reports the resulting path. It shows a failure toast if there is no
 * saved file or the gallery file does not exist.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.ImageUtil;
import cn.tan.lib.util.ToastUtil;

import java.io.File;

class SaveImageListener implements DialogInterface.OnClickListener {

	final ZoomPictureActivity activity;

	SaveImageListener(ZoomPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		switch (which) {
			// Other item indexes are ignored.
			case 0:
				if (activity.savedFile != null) {
					Bitmap bitmap = ImageUtil.getBitmapFromFile(activity.savedFile.getAbsolutePath(), activity.context);
					File imageFile = ImageUtil.saveImageToGallery(activity.context, bitmap);
					// Success is judged by whether the returned file exists.
					if (FileUtil.IsFileExists(imageFile)) {
						ToastUtil.showLongToast("保存成功:" + imageFile.getAbsolutePath());
					} else {
						ToastUtil.showLongToast("保存成功失败");
					}
				} else {
					ToastUtil.showLongToast("保存成功失败");
				}
				break;
		}
	}
}
