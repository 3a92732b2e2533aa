package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 发票抬头
 * 
 */
public class InvoiceInfo implements IBaseModel {
	public String Id;
	public String UID;// 用户Id 外键
	public String InvoiceTitleName;// 抬头名称
	public int InvoiceTitle;// 抬头类型
	public String BillTypeName;// 发票类型名称
	/**
	 * BillType, InvoiceContent and CompanyName start as empty strings; the other String fields
	 * start null.
	 */
	public String BillType = "";// 发票类型 外键
	/**
	 * IsDefault and VABIsValidated are Strings, not booleans.
	 */
	public String IsDefault;// 是否是默认发票
	public String VABBank; // 开户银行
	public String VABPhone;// 银行电话
	public String VABBankAccount; // 开户账号
	public String VABAddress;//注册地址
	public String VABTaxPayerID;//纳税人识别号
	public String VABIsValidated;//是否认证
	public String VABQualificationType;//资质类型Id
	public String VABQualificationUrl;//资质Url

	public String InvoiceContent = "";// 商品明细
	public String CompanyName = "";// 公司名称
	public String showName;
	public String EditTime;//修改时间
}
