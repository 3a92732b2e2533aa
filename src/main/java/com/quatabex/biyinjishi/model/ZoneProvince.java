/*
 * Data holder with four fields (C, N, R, O), filled by a constructor or setters and read by
 * getters; values pass through unchecked and remain null until assigned.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 省份
 */
public class ZoneProvince implements IBaseModel {
    /**
     * 省份 ID
     */
    private Long C;
    /**
     * 省份 名称
     */
    private String N;
    /**
     * 省份备注
     */
    private String R;
    /**
     * 排序
     */
    private Integer O;

    public ZoneProvince() {
    }

    /**
     * Sets only C; N, R and O remain null.
     */
    public ZoneProvince(Long provinceId) {
        this.C = provinceId;
    }

    /**
     * Arguments map to fields in the order C, N, R, O; N and R are both String, so swapping them
     * compiles silently.
     */
    public ZoneProvince(Long provinceId, String name, String remark, Integer order) {
        this.C = provinceId;
        this.N = name;
        this.R = remark;
        this.O = order;
    }

    /**
     * 省份 ID
     */
    public Long getC() {
        return this.C;
    }

    /**
     * 省份 名称
     */
    public String getN() {
        return this.N;
    }

    public Integer getO() {
        return this.O;
    }

    /**
     * 省份备注
     */
    public String getR() {
        return this.R;
    }

    /**
     * 省份 ID
     */
    public void setC(Long provinceId) {
        this.C = provinceId;
    }

    /**
     * 省份 名称
     */
    public void setN(String name) {
        this.N = name;
    }

    public void setO(Integer order) {
        this.O = order;
    }

    /**
     * 省份备注
     */
    public void setR(String remark) {
        this.R = remark;
    }
}
