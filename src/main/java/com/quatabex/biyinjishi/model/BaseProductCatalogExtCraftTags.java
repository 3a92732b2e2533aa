/*
 * Mutable pair of a Long C and a String N with getters and setters; the one-argument constructor
 * leaves N null, and the empty one leaves both null.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class BaseProductCatalogExtCraftTags implements IBaseModel
{

	private Long C;
	private String N;

	public BaseProductCatalogExtCraftTags()
	{
	}

	public BaseProductCatalogExtCraftTags(final Long craftTagId)
	{
		this.C = craftTagId;
	}

	public BaseProductCatalogExtCraftTags(final Long craftTagId, final String craftTagName)
	{
		this.C = craftTagId;
		this.N = craftTagName;
	}

	public Long getC()
	{
		return this.C;
	}

	public String getN()
	{
		return this.N;
	}

	public void setC(final Long craftTagId)
	{
		this.C = craftTagId;
	}

	public void setN(final String craftTagName)
	{
		this.N = craftTagName;
	}
}
