/*
 * Data holder with four fields (C, N, O, PC_C), set through one of three constructors or the
 * setters and read through the getters; nothing is validated or converted, so any field stays null
 * until assigned.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 区县
 */
public class ZoneCityDistrict implements IBaseModel {
    /**
     * 区县 ID
     */
    private Long C;
    /**
     * 区县 名称
     */
    private String N;
    /**
     * 排序
     */
    private Integer O;
    /**
     * 所属城市 ID
     */
    private Long PC_C;

    public ZoneCityDistrict() {
    }

    /**
     * Sets only C; N, O and PC_C remain null.
     */
    public ZoneCityDistrict(Long districtId) {
        this.C = districtId;
    }

    /**
     * Argument order follows the field order C, N, O, PC_C; the two Long arguments can be swapped
     * without a compile error.
     */
    public ZoneCityDistrict(Long districtId, String name, Integer order, Long parentCityId) {
        this.C = districtId;
        this.N = name;
        this.O = order;
        this.PC_C = parentCityId;
    }

    /**
     * 区县 ID
     */
    public Long getC() {
        return this.C;
    }

    /**
     * 区县 名称
     */
    public String getN() {
        return this.N;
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
     * 区县 ID
     */
    public void setC(Long districtId) {
        this.C = districtId;
    }

    /**
     * 区县 名称
     */
    public void setN(String name) {
        this.N = name;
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
}
