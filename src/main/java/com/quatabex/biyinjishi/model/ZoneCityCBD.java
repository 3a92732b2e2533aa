/*
 * Plain data holder implementing IBaseModel, with eleven boxed fields that are filled by one of
 * three constructors or by setters and read back through matching getters. No method checks or
 * converts a value, so every field may be null until it is assigned, and each setter simply
 * replaces the previous value. Besides C it carries four further Long fields (PC_C, PD_A, PD_B,
 * PD_C) and Double coordinates, whereas ZoneCitySelect keeps its coordinates as Strings.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 区县商圈
 */
public class ZoneCityCBD implements IBaseModel {
    /**
     * CBD ID
     */
    private Long C;
    /**
     * CBD 名称
     */
    private String N;
    /**
     * CBD 全称
     */
    private String NF;
    /**
     * 所属城市 ID
     */
    private Long PC_C;
    /**
     * 所属A级行政区域 ID
     */
    private Long PD_A;
    /**
     * 所属B级行政区域 ID
     */
    private Long PD_B;
    /**
     * 所属C级行政区域 ID
     */
    private Long PD_C;
    /**
     * 是否热门
     */
    private Integer IsH;
    /**
     * 排序
     */
    private Integer O;
    /**
     * 经度
     */
    private Double Lng;
    /**
     * 纬度
     */
    private Double Lat;

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public ZoneCityCBD() {
    }

    /**
     * Sets C alone; the other ten fields stay null, so code reading them must handle null.
     */
    public ZoneCityCBD(Long cbdId) {
        this.C = cbdId;
    }

    /**
     * Copies each argument straight into its field without checks. PC_C, PD_A, PD_B and PD_C are
     * all Long, so swapping two of these arguments still compiles and stores the wrong value; the
     * same holds for the Double pair, where longitude comes before latitude.
     */
    public ZoneCityCBD(Long cbdId, String name, String fullName, Long parentCityId,
                       Long parentDistrictA, Long parentDistrictB, Long parentDistrictC, Integer isHot,
                       Integer order, Double longitude, Double latitude) {
        this.C = cbdId;
        this.N = name;
        this.NF = fullName;
        this.PC_C = parentCityId;
        this.PD_A = parentDistrictA;
        this.PD_B = parentDistrictB;
        this.PD_C = parentDistrictC;
        this.IsH = isHot;
        this.O = order;
        this.Lng = longitude;
        this.Lat = latitude;
    }

    /**
     * CBD ID
     */
    public Long getC() {
        return this.C;
    }

    /**
     * 是否热门
     */
    public Integer getIsH() {
        return this.IsH;
    }

    /**
     * Returns the boxed Double as stored, so it is null unless the full constructor or setLat
     * supplied a value; unboxing that into a primitive double throws NullPointerException.
     */
    public Double getLat() {
        return this.Lat;
    }

    public Double getLng() {
        return this.Lng;
    }

    public String getN() {
        return this.N;
    }

    /**
     * CBD 全称
     */
    public String getNF() {
        return this.NF;
    }

    public Integer getO() {
        return this.O;
    }

    /**
     * 所属城市 ID
     */
    public Long getPC_C() {
        return this.PC_C;
    }

    /**
     * 所属A级行政区域 ID
     */
    public Long getPD_A() {
        return this.PD_A;
    }

    /**
     * 所属B级行政区域 ID
     */
    public Long getPD_B() {
        return this.PD_B;
    }

    /**
     * 所属C级行政区域 ID
     */
    public Long getPD_C() {
        return this.PD_C;
    }

    /**
     * CBD ID
     */
    public void setC(Long cbdId) {
        this.C = cbdId;
    }

    /**
     * 是否热门
     */
    public void setIsH(Integer isHot) {
        this.IsH = isHot;
    }

    public void setLat(Double latitude) {
        this.Lat = latitude;
    }

    public void setLng(Double longitude) {
        this.Lng = longitude;
    }

    public void setN(String name) {
        this.N = name;
    }

    /**
     * CBD 全称
     */
    public void setNF(String fullName) {
        this.NF = fullName;
    }

    public void setO(Integer order) {
        this.O = order;
    }

    /**
     * 所属城市 ID
     */
    public void setPC_C(Long parentCityId) {
        this.PC_C = parentCityId;
    }

    /**
     * 所属A级行政区域 ID
     */
    public void setPD_A(Long parentDistrictA) {
        this.PD_A = parentDistrictA;
    }

    /**
     * 所属B级行政区域 ID
     */
    public void setPD_B(Long parentDistrictB) {
        this.PD_B = parentDistrictB;
    }

    /**
     * 所属C级行政区域 ID
     */
    public void setPD_C(Long parentDistrictC) {
        this.PD_C = parentDistrictC;
    }
}
