package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 商家服务
 * 
 */
public class DealsQueryByUser implements IBaseModel {
	/**
	 * 唯一标识
	 */
	public String Id;

	/**
	 * 商家的服务代码
	 */
	public String DealCode;

	/**
	 * 商家代码
	 */
	public int SellerCode;

	/**
	 * 商家名称
	 */
	public String SellerName;

	/**
	 * 标准金额（原价）
	 */
	public double SellerDealAmount4Standard;

	/**
	 * 真实金额
	 */
	public double SellerDealAmount4Real;

	/**
	 * 服务类型
	 */
	public String DealType;

	/**
	 * 商家logo
	 */
	public String SellerLogo;

	/**
	 * 服务有效标记
	 */
	public int DealIsActive;

	/**
	 * 服务A描述
	 */
	public String DealDes_A_Title;

	/**
	 * 服务B描述
	 */
	public String DealDes_B_Title;

	/**
	 * 服务C描述
	 */
	public String DealDes_C_Title;

	/**
	 * 服务A内容
	 */
	public String DealDes_A_Content;

	/**
	 * 服务B内容
	 */
	public String DealDes_B_Content;

	/**
	 * 服务C内容
	 */
	public String DealDes_C_Content;

	/**
	 * 统一的服务状态名称
	 */
	public String SysStatusDes;

	/**
	 * 统一的服务状态对应颜色
	 */
	public String SysStatusColor;

	/**
	 * 统一的服务状态
	 */
	public int SysStatus;

}
