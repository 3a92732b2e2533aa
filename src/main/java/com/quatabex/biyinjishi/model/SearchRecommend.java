package com.quatabex.biyinjishi.model;

/** 搜索推荐*/
public class SearchRecommend {
	/** 搜索词*/
	public String SearchWords;
	/** 显示词*/
	public String DisplayWords;
	/** 显示索引*/
	public int DisplayIndex;
	/** 展示位置*/
	public int ShowPosition;
}
