/*
 * Holds a code C, name N, remark R and feature code FC as private fields with plain getters and
 * setters, and has the same shape as SellerServicePromise, with which SellerServiceFeaturePromise
 * pairs it.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class SellerServiceFeature implements IBaseModel {
    private Long C;
    private String N;
    private String R;
    private String FC;

    public SellerServiceFeature() {
        super();
    }

    /**
     * Sets only C; N, R and FC stay null until set.
     */
    public SellerServiceFeature(Long code) {
        this.C = code;
    }

    /**
     * Stores every argument as given, nulls included.
     */
    public SellerServiceFeature(Long code, String name,
                                 String remark, String featureCode) {
        super();
        this.C = code;
        this.N = name;
        this.R = remark;
        this.FC = featureCode;
    }

    public Long getC() {
        return this.C;
    }

    public String getFC() {
        return this.FC;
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


    public void setFC(String featureCode) {
        this.FC = featureCode;
    }


    public void setN(String name) {
        this.N = name;
    }


    public void setR(String remark) {
        this.R = remark;
    }


}
