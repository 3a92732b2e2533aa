/*
 * Holds a code C, a name N and a remark R as private fields, boxed or String so each may be null,
 * read and written through plain getters and setters with no checks.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class SellerQualificationType implements IBaseModel {

    private Long C;


    private String N;


    private String R;


    public SellerQualificationType() {
        super();
    }

    /**
     * Sets only C; N and R stay null until their setters run.
     */
    public SellerQualificationType(Long code) {
        this.C = code;
    }

    public SellerQualificationType(Long code, String name,
                                    String remark) {
        super();
        this.C = code;
        this.N = name;
        this.R = remark;
    }

    public Long getC() {
        return this.C;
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


    public void setN(String name) {
        this.N = name;
    }


    public void setR(String remark) {
        this.R = remark;
    }


}
