/*
 * Mutable model of six private fields (a Long, two Integers and three Strings), each reached
 * through a matching getter and setter. Three constructors exist: empty, id-only and full. No
 * field has an initializer, so anything a constructor does not receive stays null, and callers
 * unboxing getO or getPPCC must check for null first.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class BaseProduct implements IBaseModel
{

	private Long C;
	private String N;
	private Integer O;
	private Integer PPCC;
	private String PPSCs;
	private String Unit;

	public BaseProduct()
	{
	}

	public BaseProduct(final Long productId)
	{
		this.C = productId;
	}

	/**
	 * Arguments go in order to C, N, O, PPCC, PPSCs and Unit; the two Integer parameters sit side
	 * by side, so swapping them still compiles.
	 */
	public BaseProduct(final Long productId, final String productName, final Integer sortOrder,
			final Integer parentCatalogCode, final String parentSubCatalogCodes, String Unit)
	{
		this.C = productId;
		this.N = productName;
		this.O = sortOrder;
		this.PPCC = parentCatalogCode;
		this.PPSCs = parentSubCatalogCodes;
		this.Unit = Unit;
	}

	public Long getC()
	{
		return this.C;
	}

	public String getN()
	{
		return this.N;
	}

	public Integer getO()
	{
		return this.O;
	}

	public Integer getPPCC()
	{
		return this.PPCC;
	}

	public String getPPSCs()
	{
		return this.PPSCs;
	}

	public String getUnit()
	{
		return Unit;
	}

	public void setC(final Long productId)
	{
		this.C = productId;
	}

	public void setN(final String productName)
	{
		this.N = productName;
	}

	public void setO(final Integer sortOrder)
	{
		this.O = sortOrder;
	}

	public void setPPCC(final Integer parentCatalogCode)
	{
		this.PPCC = parentCatalogCode;
	}

	public void setPPSCs(final String parentSubCatalogCodes)
	{
		this.PPSCs = parentSubCatalogCodes;
	}

	public void setUnit(String Unit)
	{
		this.Unit = Unit;
	}
}
