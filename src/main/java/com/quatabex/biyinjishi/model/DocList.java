package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 文档列表项Model
 */
public class DocList implements IBaseModel {
	/**
	 * 文档Id
	 */
	public int Code;
	/**
	 * 文档标题
	 */
	public String Title;
	/**
	 * 文档标题-高亮
	 */
	public String Title_HL;
	/**
	 * 文档摘要
	 */
	public String Abstract;
	/**
	 * 文档来源
	 */
	public String Source;
	/**
	 * 文档封面图片
	 */
	public String Img4Face;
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
	 * 文档详情
	 */
	public String Detail;
	/**
	 * 文档评论数
	 */
	public int C_R;
}
