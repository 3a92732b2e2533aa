/*
 * Plain public fields describing an app version: name, numeric code, description, download policy
 * and download address.
 */
package com.quatabex.biyinjishi.model;

public class AppVersion {
	/**
	 * 版本名称
	 */
	public String Name;
	/**
	 * 版本号
	 */
	public int Code;
	/**
	 * 版本描述
	 */
	public String Description;
	/**
	 * 下载策略
	 */
	public String Policy;
	/**
	 * 新版本下载地址
	 */
	public String DownULR;
}
