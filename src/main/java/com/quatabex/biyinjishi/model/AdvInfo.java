/*
 * Holds one advertisement's title, code, image and text content, response link, show level and a
 * local File as public fields.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

import java.io.File;

public class AdvInfo implements IBaseModel {
	public String AdvTitle;// "活动广告",
	public long AdvCode;// null,
	public String AdvContent4Image;
	public String AdvContent4Text;// "用五一劳动节快乐",
	public String AdvResponseLink;
	public int ShowLevel;// 20
	public File AdvLocalPath;
}
