/*
 * Plain container of public fields for one order's details: codes, status and flow flags, seller
 * contact and location, prices, user reservation times and contact person. Prices and times are
 * held as Strings while the seller coordinates are doubles, so any arithmetic or date handling
 * needs parsing by the caller. No constructor or method is declared, so every field starts at its
 * Java default.
 */
package com.quatabex.biyinjishi.model;

/**
 * 办单订单详细信息
 * 
 */
public class DealOrderInfo {
	/**
	 * 办单编号
	 */
	public int DealCode;

	/**
	 * 系统创建时间
	 */
	public String SysCreateTime;

	/**
	 * 系统状态（详细状态）
	 */
	public int SysStatus;

	/**
	 * 系统流程步骤描述
	 */
	public String CurrFlowText;
	
	/**
	 * A String like CurrFlowText; nothing in this class links the two, and it stays null unless
	 * assigned.
	 */
	public String CurrFlowDescription;

	/**
	 * 是否能取消
	 */
	public boolean IsCanCancel;

	/**
	 * 是否能修改
	 */
	public boolean IsCanChange;

	/**
	 * 系统流程状态
	 */
	public int CurrFlowStatus;

	/**
	 * 卖家编号
	 */
	public int SellerCode;

	/**
	 * 卖家名称
	 */
	public String SellerName;

	/**
	 * 卖家电话
	 */
	public String SellerPhone;

	/**
	 * 卖家地址
	 */
	public String SellerAddress;

	/**
	 * 标准价格（原价）
	 */
	public String SellerDealAmount4Standard;

	/**
	 * 真实价格（卖家打折后的价格，不等同于交易中真实收取用户的价格）
	 */
	public String SellerDealAmount4Real;

	/**
	 * 用于获取卖家地址信息LBS
	 */
	public double SellerLBSLat;

	/**
	 * 用于获取卖家地址信息LBS
	 */
	public double SellerLBSLng;

	/**
	 * 用户是否使用电话确认
	 */
	public String UserIsComfirmByPhone;

	/**
	 * 用户需求时间
	 */
	public String UserReserveDay;

	/**
	 * 用户需求文本（留言信息）
	 */
	public String UserDemandByText;

	/**
	 * 卖家留言
	 */
	public String SellerRemandText;

	/**
	 * 卖家确认时间
	 */
	public String SellerComfirmTime;
	
	/**
	 * 预定结束时间
	 */
	public String UserReserveTimeEnd;
	
	/**
	 * 预定开始时间
	 */
	public String UserReserveTimeStart;

	/**
	 * 最近沟通时间
	 */
	public String UserLatestConfirmTime;

	/**
	 * 办单准备就绪标志时间
	 */
	public String SellerEMSJobBillCreateTime;

	/**
	 * 联系人姓名
	 */
	public String UserContactManName;

	/**
	 * 联系人电话
	 */
	public String UserContactManPhone;
}
