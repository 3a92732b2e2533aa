package com.quatabex.biyinjishi.model;

public class DocsInfo {
	/**
	 * 文档Id
	 */
	public int Code;
	/**
	 * 文档标题
	 */
	public String Title;
	/**
	 * 文档Banner
	 */
	public String Img4Banner;
	/**
	 * 是否热门
	 */
	public int IsH;
	/**
	 * 是否最新
	 */
	public int IsN;
	/**
	 * 是否推荐
	 */
	public int IsR;
	/**
	 * 文档类别
	 */
	public int Category;
	/**
	 * 文档评论数
	 */
	public int C_R;
	/**
	 * C_Z and C_NZ are int counters beside C_R; unset they read 0.
	 */
	public int C_Z;
	public int C_NZ;
	/**
	 * 文档来源
	 */
	public String Source;
	/**
	 * 文档详情
	 */
	public String Detail;
	/**
	 * 文档标签
	 */
	public String Tag;
	
}
