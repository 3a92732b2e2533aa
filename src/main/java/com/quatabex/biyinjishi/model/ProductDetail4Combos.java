/*
 * Public fields only; C is a boxed Long and can be null, unlike int CN.
 */
package com.quatabex.biyinjishi.model;

/**
 * 产品详细套餐
 * 
 */
public class ProductDetail4Combos {
	public Long C;
	public int CN;
	public String N;
	public String ComD;
	/**问题详细描述*/
	public String D;
	public double CP;
	public int ID;
	public int IIF;
	
}
