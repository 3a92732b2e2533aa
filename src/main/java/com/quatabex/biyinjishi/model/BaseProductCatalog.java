/*
 * Mutable model of seven private fields, each with a getter and setter, built by an empty, an
 * id-only or a full constructor. Every field starts at a non-null default (0L, 0 or an empty
 * string), so objects from the first two constructors return zero or empty values rather than
 * null. A getter returns null only after a null is passed to its setter or to the full
 * constructor.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class BaseProductCatalog implements IBaseModel
{

	private Long C = 0L;
	private Long PCC = 0L;
	private String N = "";
	private Integer O = 0;
	private String CTLs = "";
	private String MSLs = "";
	private Integer IsSBP = 0;

	public BaseProductCatalog()
	{
	}

	public BaseProductCatalog(final Long catalogId)
	{
		this.C = catalogId;
	}

	/**
	 * Arguments go in order to C, PCC, N, O, CTLs, MSLs and IsSBP, replacing the field
	 * initializers, which run before this body.
	 */
	public BaseProductCatalog(final Long catalogId, final Long parentCatalogId, final String catalogName,
			final Integer sortOrder, final String craftTagIds, final String makeStyleIds,
			final Integer isSubBrandProduct)
	{
		this.C = catalogId;
		this.PCC = parentCatalogId;
		this.N = catalogName;
		this.O = sortOrder;
		this.CTLs = craftTagIds;
		this.MSLs = makeStyleIds;
		this.IsSBP = isSubBrandProduct;
	}

	public Long getC()
	{
		return this.C;
	}

	public String getCTLs()
	{
		return this.CTLs;
	}

	public Integer getIsSBP()
	{
		return this.IsSBP;
	}

	public String getMSLs()
	{
		return this.MSLs;
	}

	public String getN()
	{
		return this.N;
	}

	public Integer getO()
	{
		return this.O;
	}

	public Long getPCC()
	{
		return this.PCC;
	}

	public void setC(final Long catalogId)
	{
		this.C = catalogId;
	}

	public void setCTLs(final String craftTagIds)
	{
		this.CTLs = craftTagIds;
	}

	public void setIsSBP(final Integer isSubBrandProduct)
	{
		this.IsSBP = isSubBrandProduct;
	}

	public void setMSLs(final String makeStyleIds)
	{
		this.MSLs = makeStyleIds;
	}

	public void setN(final String catalogName)
	{
		this.N = catalogName;
	}

	public void setO(final Integer sortOrder)
	{
		this.O = sortOrder;
	}

	public void setPCC(final Long parentCatalogId)
	{
		this.PCC = parentCatalogId;
	}
}
