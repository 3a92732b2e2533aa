package com.quatabex.biyinjishi.model;

/**
 * EMS, KD and PY each have their own step, min, max, extra, name, original price, IC flag and
 * company fields. Keep the three sets matching when adding one. IC flags are ints, not booleans.
 */
public class Productdata {
	/**
	 * productCode
	 */
	public long PC;
	
	/**
	 * code
	 */
	public String code;
	/**
	 * name
	 */
	public String name;
	
	/**
	 * price
	 */
	public double price;
	
	
	/**PriceStep 默认步进 EMS*/
	public double PSEMS;

	/**PriceStep 默认步进 EMS的最小值*/
	public int PSEMSMin;

	/**PriceStep 默认步进 EMS的最大值*/
	public int PSEMSMax;

	/**PriceStep 默认步进快递*/
	public double PSKD;

	/**PriceStep 默认步进快递的最小值*/
	public int PSKDMin;

	/**PriceStep 默认步进快递的最大值*/
	public int PSKDMax;

	/**PriceStep 默认步进平邮*/
	public double PSPY;

	/**PriceStep 默认步进平邮的最小值*/
	public int PSPYMin;

	/**PriceStep 默认步进平邮的最大值*/
	public int PSPYMax;

	/**PriceExtra 默认提价折扣 EMS*/
	public double PXEMS;

	/**PriceExtra 默认提价折扣快递*/
	public double PXKD;

	/**PriceExtra 默认提价折扣平邮*/
	public double PXPY;
	/**购买限制*/
	public int BY;
	
	/**运输名称EMS*/
	public String SNEMS;
	/**运输名称快递*/
	public String SNKD;
	/**运输名称平邮*/
	public String SNPY;

	/** 原价EMS */
	public double PEMS;

	/** 原价快递 */
	public double PKD;

	/** 原价平邮 */
	public double PPY;

	/** 是否制定EMS */
	public int ICEMS;

	/** 是否制定快递 */
	public int ICKD;

	/** 是否制定平邮 */
	public int ICPY;

	/** 快递公司姓名EMS */
	public String XNEMS;

	/** 快递公司姓名KD */
	public String XNKD;

	/** 快递公司姓名PY */
	public String XNPY;
}
