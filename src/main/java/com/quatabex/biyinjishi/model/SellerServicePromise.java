/*
 * Mirrors SellerServiceFeature field for field: a code C, name N, remark R and feature code FC
 * kept in private fields, each of which may be null, with plain getters and setters and no
 * validation.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 店铺/商家 -> 服务承诺 的模型
 */
public class SellerServicePromise implements IBaseModel {
    private Long C;
    private String N;
    private String R;
    private String FC;

    public SellerServicePromise() {
        super();
    }

    /**
     * Sets only C; N, R and FC stay null.
     */
    public SellerServicePromise(Long code) {
        this.C = code;
    }

    /**
     * Stores each argument as given; none is checked or trimmed.
     */
    public SellerServicePromise(Long code, String name,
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
