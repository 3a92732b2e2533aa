/*
 * Holds a Long C and a String N behind getters and setters. Three constructors set none, C only,
 * or both; any field not set stays null, as neither has an initializer.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class BaseProductCatalogExtMakeStyle implements IBaseModel
{

	private Long C;
	private String N;

	public BaseProductCatalogExtMakeStyle()
	{
	}

	public BaseProductCatalogExtMakeStyle(final Long makeStyleId)
	{
		this.C = makeStyleId;
	}

	public BaseProductCatalogExtMakeStyle(final Long makeStyleId, final String makeStyleName)
	{
		this.C = makeStyleId;
		this.N = makeStyleName;
	}

	public Long getC()
	{
		return this.C;
	}

	public String getN()
	{
		return this.N;
	}

	public void setC(final Long makeStyleId)
	{
		this.C = makeStyleId;
	}

	public void setN(final String makeStyleName)
	{
		this.N = makeStyleName;
	}
}
