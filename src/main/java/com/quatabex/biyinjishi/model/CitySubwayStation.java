/*
 * Mutable model of six private fields, each with a getter and setter, two of them Double values
 * named Lng and Lat. No field has an initializer, so anything not given to a constructor reads as
 * null, and getLat or getLng must be null-checked before unboxing to double.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class CitySubwayStation implements IBaseModel {

	private Long C;
	private String N;
	private Long PW_C;
	private Integer O;
	private Double Lng;
	private Double Lat;

	public CitySubwayStation() {
	}

	public CitySubwayStation(final Long stationId) {
		this.C = stationId;
	}

	/**
	 * Takes Lng before Lat; the arguments land in C, N, PW_C, O, Lng and Lat, in that order.
	 */
	public CitySubwayStation(final Long stationId, final String stationName, final Long subwayId,
			final Integer sortOrder, final Double Lng, final Double Lat) {
		this.C = stationId;
		this.N = stationName;
		this.PW_C = subwayId;
		this.O = sortOrder;
		this.Lng = Lng;
		this.Lat = Lat;
	}

	public Long getC() {
		return this.C;
	}

	public Double getLat() {
		return Lat;
	}

	public Double getLng() {
		return Lng;
	}

	public String getN() {
		return this.N;
	}

	public Integer getO() {
		return this.O;
	}

	public Long getPW_C() {
		return this.PW_C;
	}

	public void setC(final Long stationId) {
		this.C = stationId;
	}

	public void setLat(final Double Lat) {
		this.Lat = Lat;
	}

	public void setLng(final Double Lng) {
		this.Lng = Lng;
	}

	public void setN(final String stationName) {
		this.N = stationName;
	}

	public void setO(final Integer sortOrder) {
		this.O = sortOrder;
	}

	public void setPW_C(final Long subwayId) {
		this.PW_C = subwayId;
	}
}
