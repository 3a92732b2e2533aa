/*
 * Bundles ten public primitive long ids that can be built only through the single ten-argument
 * constructor, since no no-argument constructor is declared. Being primitive, a field is never
 * null, so even an id the caller lacks must be given some long value.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class DataQuery implements IBaseModel {
	// 行政区划关键Id：省份Id
	public long PCD_ZoneProvince;
	// 行政区划关键Id：市级Id
	public long PCD_ZoneCity;
	// 行政区划关键Id：区县Id
	public long PCD_ZoneCityDistrict;
	// 行政区划关键Id：商圈Id
	public long PCD_ZoneCityCBD;
	// 地铁线路关键Id
	public long PCD_CitySubway;
	// 地铁站点关键Id
	public long PCD_CitySubwayStation;
	// 服务特点关键Id
	public long PCD_SellerServiceFeature;
	// 服务承诺关键Id
	public long PCD_SellerServicePromise;
	// 主营品牌关键Id
	public long PCD_SellerMajorBusiness;
	// 资质类型关键Id
	public long PCD_SellerQualificationType;

	/**
	 * Parameters follow field declaration order; all ten share one type, so swapped arguments
	 * compile without warning.
	 */
	public DataQuery(long pCD_ZoneProvince, long pCD_ZoneCity,
			long pCD_ZoneCityDistrict, long pCD_ZoneCityCBD,
			long pCD_CitySubway, long pCD_CitySubwayStation,
			long pCD_SellerServiceFeature, long pCD_SellerServicePromise,
			long pCD_SellerMajorBusiness, long pCD_SellerQualificationType) {
		// Explicit call to Object's constructor, which would run anyway if omitted.
		super();
		PCD_ZoneProvince = pCD_ZoneProvince;
		PCD_ZoneCity = pCD_ZoneCity;
		PCD_ZoneCityDistrict = pCD_ZoneCityDistrict;
		PCD_ZoneCityCBD = pCD_ZoneCityCBD;
		PCD_CitySubway = pCD_CitySubway;
		PCD_CitySubwayStation = pCD_CitySubwayStation;
		PCD_SellerServiceFeature = pCD_SellerServiceFeature;
		PCD_SellerServicePromise = pCD_SellerServicePromise;
		PCD_SellerMajorBusiness = pCD_SellerMajorBusiness;
		PCD_SellerQualificationType = pCD_SellerQualificationType;
	}

}
