/*
 * Mutable model of four private fields (C, N, O, PC_C), each with a getter and setter. No field
 * has an initializer, so the empty and id-only constructors leave the remaining fields null.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class CitySubway implements IBaseModel {

	private Long C;
	private String N;
	private Integer O;
	private Long PC_C;

	public CitySubway() {
	}

	public CitySubway(final Long subwayId) {
		this.C = subwayId;
	}

	/**
	 * Stores subwayId, subwayName, sortOrder and cityCode into C, N, O and PC_C, in that order.
	 */
	public CitySubway(final Long subwayId, final String subwayName, final Integer sortOrder, final Long cityCode) {
		this.C = subwayId;
		this.N = subwayName;
		this.O = sortOrder;
		this.PC_C = cityCode;
	}

	public Long getC() {
		return this.C;
	}

	public String getN() {
		return this.N;
	}

	public Integer getO() {
		return this.O;
	}

	public Long getPC_C() {
		return this.PC_C;
	}

	public void setC(final Long subwayId) {
		this.C = subwayId;
	}

	public void setN(final String subwayName) {
		this.N = subwayName;
	}

	public void setO(final Integer sortOrder) {
		this.O = sortOrder;
	}

	public void setPC_C(final Long cityCode) {
		this.PC_C = cityCode;
	}
}
