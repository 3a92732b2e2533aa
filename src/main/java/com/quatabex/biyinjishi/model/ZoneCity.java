/*
 * Holds one city record in private boxed or String fields, so any value may be null, behind plain
 * getters and setters with no checks. The coordinates Lnt and Lat are Strings, unlike the Double
 * coordinates in the seller models, so callers must parse them before computing with them. The
 * eleven-argument constructor fills every field, while the one-argument form sets only C.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 城市模型
 */

public class ZoneCity implements IBaseModel {

    private Long C;


    private String N;//城市名称


    private String NF;//城市名称全


    private Integer O;//城市顺序


    private Long PC_C;//上级城市编码


    private Long PZP_C;//上级省份编码


    /**
     * Integer rather than boolean; unboxing it for a comparison throws NullPointerException when
     * it is null.
     */
    private Integer IsC;//是否为首都城市


    private Integer IsO;//是否开通城市


    private String Lnt;//经度


    private String Lat;//纬度


    private Integer BZL;//业务级别


    public ZoneCity() {
        super();
    }


    /**
     * Sets only C; every other field stays null.
     */
    public ZoneCity(Long code) {
        this.C = code;
    }


    /**
     * Stores each argument directly with no unboxing, so null is accepted for every field.
     */
    public ZoneCity(Long code, String name, String fullName, Integer sortOrder,
                     Long parentCityCode, Long parentProvinceCode, Integer isCapital,
                     Integer isOpen, String longitude, String latitude, Integer bizLevel) {
        super();
        this.C = code;
        this.N = name;
        this.NF = fullName;
        this.O = sortOrder;
        this.PC_C = parentCityCode;
        this.PZP_C = parentProvinceCode;
        this.IsC = isCapital;
        this.IsO = isOpen;
        this.Lnt = longitude;
        this.Lat = latitude;
        this.BZL = bizLevel;
    }


    public Integer getBZL() {
        return this.BZL;
    }

    public Long getC() {
        return this.C;
    }


    public Integer getIsC() {
        return this.IsC;
    }


    public Integer getIsO() {
        return this.IsO;
    }


    public String getLat() {
        return this.Lat;
    }


    public String getLnt() {
        return this.Lnt;
    }


    public String getN() {
        return this.N;
    }


    public String getNF() {
        return this.NF;
    }


    public Integer getO() {
        return this.O;
    }


    /**
     * Parent codes are Longs and come back null when none was set.
     */
    public Long getPC_C() {
        return this.PC_C;
    }


    public Long getPZP_C() {
        return this.PZP_C;
    }

    public void setBZL(Integer bizLevel) {
        this.BZL = bizLevel;
    }

    public void setC(Long code) {
        this.C = code;
    }

    public void setIsC(Integer isCapital) {
        this.IsC = isCapital;
    }


    public void setIsO(Integer isOpen) {
        this.IsO = isOpen;
    }


    /**
     * Takes the latitude as text; no format or range check is made.
     */
    public void setLat(String latitude) {
        this.Lat = latitude;
    }


    public void setLnt(String longitude) {
        this.Lnt = longitude;
    }


    public void setN(String name) {
        this.N = name;
    }


    public void setNF(String fullName) {
        this.NF = fullName;
    }


    public void setO(Integer sortOrder) {
        this.O = sortOrder;
    }


    public void setPC_C(Long parentCityCode) {
        this.PC_C = parentCityCode;
    }


    public void setPZP_C(Long parentProvinceCode) {
        this.PZP_C = parentProvinceCode;
    }


}
