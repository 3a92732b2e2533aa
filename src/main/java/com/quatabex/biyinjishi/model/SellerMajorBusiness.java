/*
 * Holds four values, code C, name N, integer IsM and remark R, as private boxed or String fields,
 * so each may be null, read and written through plain getters and setters. The one-argument
 * constructor sets only C and leaves the other three null.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class SellerMajorBusiness implements IBaseModel {
    private Long C;


    private String N;


    /**
     * Integer rather than int, so an unset value is null; unboxing it into an int or comparing it
     * with == to a number throws NullPointerException then.
     */
    private Integer IsM;


    private String R;

    public SellerMajorBusiness() {
        super();
    }

    public SellerMajorBusiness(Long code) {
        this.C = code;
    }

    public SellerMajorBusiness(Long code, String name, Integer isMain,
                                 String remark) {
        super();
        this.C = code;
        this.N = name;
        this.IsM = isMain;
        this.R = remark;
    }

    public Long getC() {
        return this.C;
    }

    public Integer getIsM() {
        return IsM;
    }


    public String getN() {
        return this.N;
    }


    public String getR() {
        return this.R;
    }


    public void setC(Long code) {
        this.C = code;
    }

    public void setIsM(Integer isMain) {
        this.IsM = isMain;
    }


    public void setN(String name) {
        this.N = name;
    }


    public void setR(String remark) {
        this.R = remark;
    }

}
