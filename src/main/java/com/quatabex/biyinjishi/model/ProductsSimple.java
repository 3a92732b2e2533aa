package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 和DB一致
 */
public class ProductsSimple implements IBaseModel {

	/**
	 * C and PC are primitive long, so an absent value reads as 0, never null.
	 */
	public long C;
	public long PC;
	/**
	 * 三级产品目录
	 */
	public long PCC;
	/**
	 * 父级产品目录
	 */
	public String PPC;
	/**
	 * 商家代码
	 */
	public long SC;
	/**
	 * 商家名称
	 */
	public String SN;
	/**
	 * 商家介绍(简短)
	 */
	public String SI;
	/**
	 * 商家描述(详细)
	 */
	public String SD;
	/**
	 * 商家描述代码
	 */
	public String SDC;
	/**
	 * 商家原始地址
	 */
	public String SURL;
	/**
	 * 拼音码简称
	 */
	public String SSURL;
	/**
	 * 所属城市名称
	 */
	public String ZCN;
	/**
	 * 是否通过安全认证标记
	 */
	public int IV;
	/**
	 * 在线状态
	 */
	public String IO;
	/**
	 * 推荐价格标记
	 */
	public int IRP;
	/**
	 * 是否正品
	 */
	public int IPIV;
	/**
	 * 是否热销
	 */
	public int IH;
	/**
	 * 对应TB的产品标识
	 */
	public String TBPID;
	/**
	 * 商品名称
	 */
	public String N;
	/**
	 * PN and PD are Strings with no doc comment.
	 */
	public String PN;
	public String PD;
	/**
	 * 逗号分割
	 */
	public String PTCs;
	/**
	 * 逗号分割
	 */
	public String PTMs;
	/**
	 * Star and RSDSSN are int and read 0 when absent; RTU is a String.
	 */
	public int Star;
	public int RSDSSN;
	public String RTU;
	/**
	 * 产品简介
	 */
	public String D;
	/**
	 * 成交的次数总和
	 */
	public long Vo;
	/**
	 * 收藏次数总和
	 */
	public long CNum;
	/**
	 * 卖家原始价格
	 */
	public double RPr;
	/**
	 * 单价（真实）
	 */
	public double APr;
	/**
	 * 平台方默认定价（可能和商家定价不一致，为短时间内折扣价）
	 */
	public double Price;
	/**
	 * 最终单价（真实，用户支付）
	 */
	public double Endr;

	/**
	 * 产品状态（回收站等）
	 */
	public String S;
	/**
	 * 是否包邮
	 */
	public int IDFS;

	/**
	 * 对应搜索的图片信息
	 */
	public int IPIC;
	/**
	 * 是否品牌
	 */
	public int IB;
	/**
	 * 关注数量
	 */
	public int C_COUNT;
	/**
	 * 评论数量
	 */
	public long ECC;
	/**
	 * 无责退换，售后服务数目总和
	 */
	public int SSC;
	/**
	 * 产品状态
	 */
	public int PS;
	/**
	 * 是否支持售后
	 */
	public int ISPW;
	/**
	 * 是否支持邮费
	 */
	public int IIF;
	/**
	 * 产品详情链接
	 */
	public String DURL;
	/**
	 * 第一个图片
	 */
	public String FP;
	/**
	 * 产品图片1
	 */
	public String P1;
	/**
	 * 产品图片2
	 */
	public String P2;
	/**
	 * 产品图片3
	 */
	public String P3;
	/**
	 * 产品图片4
	 */
	public String P4;
	/**
	 * 是否热门
	 */
	public int IHP;
	/**
	 * 图片链接
	 */
	public String P;
	/**
	 * PSURL has no doc comment. The two fields after it have initial values: isSelect starts false
	 * and count starts at 1, not 0, so a new instance already counts as one unit.
	 */
	public String PSURL;
	/**
	 * 是否选中
	 */
	public boolean isSelect;
	/**
	 * 数量
	 */
	public int count = 1;
}
