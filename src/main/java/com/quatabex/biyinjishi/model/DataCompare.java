/*
 * Holds eleven public Long fields, LastCompareVersion plus ten PCD_ values, each also exposed
 * through a getter and setter that only read or write the field. Because the fields are public,
 * direct assignment and the setters are interchangeable, and neither path checks anything. Being
 * boxed and uninitialized, every field is null until set, so code that unboxes a value to long
 * must check for null first.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class DataCompare implements IBaseModel {

	/**
	 * The ten PCD_ fields below share their names with the ten long fields of DataQuery, but here
	 * they are boxed Long, so an unset value is null rather than 0.
	 */
	public Long LastCompareVersion;
	public Long PCD_ZoneProvince;
	public Long PCD_ZoneCity;
	public Long PCD_ZoneCityDistrict;
	public Long PCD_ZoneCityCBD;
	public Long PCD_CitySubway;
	public Long PCD_CitySubwayStation;
	public Long PCD_SellerServiceFeature;
	public Long PCD_SellerServicePromise;
	public Long PCD_SellerMajorBusiness;
	public Long PCD_SellerQualificationType;

	/**
	 * Leaves all eleven fields null.
	 */
	public DataCompare() {
	}

	/**
	 * Sets only LastCompareVersion; the ten PCD_ fields stay null.
	 */
	public DataCompare(final Long LastCompareVersion) {
		this.LastCompareVersion = LastCompareVersion;
	}

	/**
	 * Assigns the eleven arguments in declaration order; null arguments are stored as given.
	 */
	public DataCompare(final Long LastCompareVersion, final Long PCD_ZoneProvince, final Long PCD_ZoneCity,
			final Long PCD_ZoneCityDistrict, final Long PCD_ZoneCityCBD, final Long PCD_CitySubway,
			final Long PCD_CitySubwayStation, final Long PCD_SellerServiceFeature,
			final Long PCD_SellerServicePromise, final Long PCD_SellerMajorBusiness,
			final Long PCD_SellerQualificationType) {
		this.LastCompareVersion = LastCompareVersion;
		this.PCD_ZoneProvince = PCD_ZoneProvince;
		this.PCD_ZoneCity = PCD_ZoneCity;
		this.PCD_ZoneCityDistrict = PCD_ZoneCityDistrict;
		this.PCD_ZoneCityCBD = PCD_ZoneCityCBD;
		this.PCD_CitySubway = PCD_CitySubway;
		this.PCD_CitySubwayStation = PCD_CitySubwayStation;
		this.PCD_SellerServiceFeature = PCD_SellerServiceFeature;
		this.PCD_SellerServicePromise = PCD_SellerServicePromise;
		this.PCD_SellerMajorBusiness = PCD_SellerMajorBusiness;
		this.PCD_SellerQualificationType = PCD_SellerQualificationType;
	}

	/**
	 * Accessors appear alphabetically by field name, not in declaration order, so look them up by
	 * name rather than by position.
	 */
	public Long getLastCompareVersion() {
		return this.LastCompareVersion;
	}

	public Long getPCD_CitySubway() {
		return this.PCD_CitySubway;
	}

	public Long getPCD_CitySubwayStation() {
		return this.PCD_CitySubwayStation;
	}

	public Long getPCD_SellerMajorBusiness() {
		return this.PCD_SellerMajorBusiness;
	}

	public Long getPCD_SellerQualificationType() {
		return this.PCD_SellerQualificationType;
	}

	public Long getPCD_SellerServiceFeature() {
		return this.PCD_SellerServiceFeature;
	}

	public Long getPCD_SellerServicePromise() {
		return this.PCD_SellerServicePromise;
	}

	public Long getPCD_ZoneCity() {
		return this.PCD_ZoneCity;
	}

	public Long getPCD_ZoneCityCBD() {
		return this.PCD_ZoneCityCBD;
	}

	public Long getPCD_ZoneCityDistrict() {
		return this.PCD_ZoneCityDistrict;
	}

	public Long getPCD_ZoneProvince() {
		return this.PCD_ZoneProvince;
	}

	/**
	 * Setters follow the getters' alphabetical order; adding a field here takes a declaration, a
	 * getter, a setter and a new parameter in the full constructor.
	 */
	public void setLastCompareVersion(final Long LastCompareVersion) {
		this.LastCompareVersion = LastCompareVersion;
	}

	public void setPCD_CitySubway(final Long PCD_CitySubway) {
		this.PCD_CitySubway = PCD_CitySubway;
	}

	public void setPCD_CitySubwayStation(final Long PCD_CitySubwayStation) {
		this.PCD_CitySubwayStation = PCD_CitySubwayStation;
	}

	public void setPCD_SellerMajorBusiness(final Long PCD_SellerMajorBusiness) {
		this.PCD_SellerMajorBusiness = PCD_SellerMajorBusiness;
	}

	public void setPCD_SellerQualificationType(final Long PCD_SellerQualificationType) {
		this.PCD_SellerQualificationType = PCD_SellerQualificationType;
	}

	public void setPCD_SellerServiceFeature(final Long PCD_SellerServiceFeature) {
		this.PCD_SellerServiceFeature = PCD_SellerServiceFeature;
	}

	public void setPCD_SellerServicePromise(final Long PCD_SellerServicePromise) {
		this.PCD_SellerServicePromise = PCD_SellerServicePromise;
	}

	public void setPCD_ZoneCity(final Long PCD_ZoneCity) {
		this.PCD_ZoneCity = PCD_ZoneCity;
	}

	public void setPCD_ZoneCityCBD(final Long PCD_ZoneCityCBD) {
		this.PCD_ZoneCityCBD = PCD_ZoneCityCBD;
	}

	public void setPCD_ZoneCityDistrict(final Long PCD_ZoneCityDistrict) {
		this.PCD_ZoneCityDistrict = PCD_ZoneCityDistrict;
	}

	public void setPCD_ZoneProvince(final Long PCD_ZoneProvince) {
		this.PCD_ZoneProvince = PCD_ZoneProvince;
	}
}
