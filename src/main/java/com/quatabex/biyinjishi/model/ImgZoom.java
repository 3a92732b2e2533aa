/*
 * Stores four public fields given through its only constructor, whose isUrl flag sits between
 * imgOriginal and imgPath in argument order.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class ImgZoom implements IBaseModel {
	public String imgThumbnailUrl;
	public String imgOriginal;
	public boolean isUrl;
	public String imgPath;

	public ImgZoom(String imgThumbnailUrl, String imgOriginal, boolean isUrl, String imgPath) {
		this.imgThumbnailUrl = imgThumbnailUrl;
		this.imgOriginal = imgOriginal;
		this.isUrl = isUrl;
		this.imgPath = imgPath;
	}
}
