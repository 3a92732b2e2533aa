/*
 * Six public Strings holding name and id pairs for city, area and province.
 */
package com.quatabex.biyinjishi.model;

public class SelectCity {
	public String cityName;
	public String cityId;
	public String areaName;
	public String areaId;
	public String provinceName;
	public String provinceId;
}
