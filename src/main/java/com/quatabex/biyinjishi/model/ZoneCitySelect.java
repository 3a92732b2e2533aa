/*
 * Data holder with fourteen fields, populated by a constructor or by setters and read back by
 * getters, with no validation or conversion in between. MainActivity restores an instance from
 * ACache under the key "PCD/ZoneCityPositioning" and passes getC() to a config request, so C has
 * to be set on any stored instance. Unlike ZoneCityCBD, the coordinate fields Lnt and Lat are
 * Strings, so any numeric use needs parsing by the caller.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 可选城市区域
 */
public class ZoneCitySelect implements IBaseModel {
    /**
     * ID
     */
    private Long C;
    /**
     * 简称
     */
    private String SD;
    /**
     * 名称
     */
    private String N;
    /**
     * 全称
     */
    private String NF;
    /**
     * 排序
     */
    private Integer O;
    /**
     * 所属城市 ID
     */
    private Long PC_C;
    /**
     * 区域 ID
     */
    private Long PZP_C;
    /**
     * 区域名称
     */
    private String PZP_N;
    /**
     * 区域备注
     */
    private String PZP_R;
    /**
     * 定位城市
     */
    private Integer IsC;
    /**
     * 是否热门
     */
    private Integer IsH;
    /**
     * 经度
     */
    private String Lnt;
    /**
     * 纬度
     */
    private String Lat;
    /**
     * 商圈级别
     */
    private Integer BZL;

    /**
     * Leaves all fourteen fields null.
     */
    public ZoneCitySelect() {
    }

    /**
     * Sets C only; every other field, including the coordinates, stays null.
     */
    public ZoneCitySelect(Long selectId) {
        this.C = selectId;
    }

    /**
     * Takes all fourteen values positionally in field order. Three Long arguments (C, PC_C,
     * PZP_C), seven String ones and four Integer ones (O, IsC, IsH, BZL) sit side by side, so a
     * misordered call still compiles; longitude comes before latitude.
     */
    public ZoneCitySelect(Long selectId, String shortName, String name, String fullName, Integer order, Long parentCityId, Long postalZoneId, String postalZoneName, String postalZoneRemark, Integer isCurrent, Integer isHot, String longitude, String latitude, Integer businessZoneLevel) {
        this.C = selectId;
        this.SD = shortName;
        this.N = name;
        this.NF = fullName;
        this.O = order;
        this.PC_C = parentCityId;
        this.PZP_C = postalZoneId;
        this.PZP_N = postalZoneName;
        this.PZP_R = postalZoneRemark;
        // IsC and IsH are boxed Integers rather than booleans, so comparing an unset flag with an
        // int unboxes null and throws.
        this.IsC = isCurrent;
        this.IsH = isHot;
        this.Lnt = longitude;
        this.Lat = latitude;
        this.BZL = businessZoneLevel;
    }

    /**
     * 商圈级别
     */
    public Integer getBZL() {
        return this.BZL;
    }

    /**
     * ID
     */
    public Long getC() {
        return this.C;
    }

    /**
     * 定位城市
     */
    public Integer getIsC() {
        return this.IsC;
    }

    /**
     * 是否热门
     */
    public Integer getIsH() {
        return this.IsH;
    }

    /**
     * Returns the raw String, null unless set; its format is whatever the caller stored, since
     * nothing here parses or checks it.
     */
    public String getLat() {
        return this.Lat;
    }

    public String getLnt() {
        return this.Lnt;
    }

    public String getN() {
        return this.N;
    }

    /**
     * 全称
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
     * 区域 ID
     */
    public Long getPZP_C() {
        return this.PZP_C;
    }

    /**
     * 区域名称
     */
    public String getPZP_N() {
        return this.PZP_N;
    }

    /**
     * 区域备注
     */
    public String getPZP_R() {
        return this.PZP_R;
    }

    /**
     * 简称
     */
    public String getSD() {
        return this.SD;
    }

    /**
     * 商圈级别
     */
    public void setBZL(Integer businessZoneLevel) {
        this.BZL = businessZoneLevel;
    }

    /**
     * ID
     */
    public void setC(Long selectId) {
        this.C = selectId;
    }

    /**
     * 定位城市
     */
    public void setIsC(Integer isCurrent) {
        this.IsC = isCurrent;
    }

    /**
     * 是否热门
     */
    public void setIsH(Integer isHot) {
        this.IsH = isHot;
    }

    public void setLat(String latitude) {
        this.Lat = latitude;
    }

    public void setLnt(String longitude) {
        this.Lnt = longitude;
    }

    public void setN(String name) {
        this.N = name;
    }

    /**
     * 全称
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
     * 区域 ID
     */
    public void setPZP_C(Long postalZoneId) {
        this.PZP_C = postalZoneId;
    }

    /**
     * 区域名称
     */
    public void setPZP_N(String postalZoneName) {
        this.PZP_N = postalZoneName;
    }

    /**
     * 区域备注
     */
    public void setPZP_R(String postalZoneRemark) {
        this.PZP_R = postalZoneRemark;
    }

    /**
     * 简称
     */
    public void setSD(String shortName) {
        this.SD = shortName;
    }
}
