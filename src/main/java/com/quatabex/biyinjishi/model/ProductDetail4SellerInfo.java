/*
 * Seller details and aggregated review figures kept in public fields, plus a toString that prints
 * all thirteen of them.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 产品详细的卖家信息
 * 
 */
public class ProductDetail4SellerInfo implements IBaseModel {
	/**
	 * 商家代码
	 */
	public int SC;
	/**
	 * 二级产品目录
	 */
	public int PSC;
	/**
	 * 商家名称
	 */
	public String SN;
	/**
	 * 商家简介
	 */
	public String SI;
	/**
	 * 商家所在行政区划
	 */
	public String SCN;
	/** 评论总数量 */
	public long ST_CC;
	/** 评论时平均分 */
	public double ST_CS;
	/** 评论时平均质量分 */
	public double ST_CSQ;
	/** 评论时平均服务分 */
	public double ST_CSS;
	/** 评论时平均效率分 */
	public double ST_CSEf;
	/** 评论时平均环境分 */
	public double ST_CSEn;
	/** 评论总分 */
	public double ST_CSC;
	/** 好评百分比 */
	public int ST_CGP;

	/**
	 * Builds one line such as ProductDetail4SellerInfo{SC=1, PSC=2, SN='x', ...}; String fields
	 * are wrapped in single quotes, and a null String prints as the text null, for example
	 * SN='null'.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ProductDetail4SellerInfo{");
		sb.append("SC=").append(this.SC);
		sb.append(", PSC=").append(this.PSC);
		sb.append(", SN='").append(this.SN).append('\'');
		sb.append(", SI='").append(this.SI).append('\'');
		sb.append(", SCN='").append(this.SCN).append('\'');
		sb.append(", ST_CC=").append(this.ST_CC);
		sb.append(", ST_CS=").append(this.ST_CS);
		sb.append(", ST_CSQ=").append(this.ST_CSQ);
		sb.append(", ST_CSS=").append(this.ST_CSS);
		sb.append(", ST_CSEf=").append(this.ST_CSEf);
		sb.append(", ST_CSEn=").append(this.ST_CSEn);
		sb.append(", ST_CSC=").append(this.ST_CSC);
		sb.append(", ST_CGP=").append(this.ST_CGP);
		// Any field added to the class must also be appended above to show up in this output.
		sb.append('}');
		return sb.toString();
	}
}
