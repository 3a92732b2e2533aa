/*
 * Pairs a product code with a freight style string, both set by the only constructor.
 */
package com.quatabex.biyinjishi.model;

public class ProductsFreight {
	/**
	 * 商品Code
	 */
	public String ProductCode;

	/**
	 * ems,kd,py
	 */
	public String FreightStyle;

	public ProductsFreight(String productCode, String freightStyle) {
		super();
		ProductCode = productCode;
		FreightStyle = freightStyle;
	}
}
