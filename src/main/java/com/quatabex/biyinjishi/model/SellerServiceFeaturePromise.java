/*
 * Couples a SellerServiceFeature and a SellerServicePromise with an int type, all three set by the
 * one constructor with no null check on either object.
 */
package com.quatabex.biyinjishi.model;

public class SellerServiceFeaturePromise {
    public SellerServiceFeature sellerServiceFeature;
    public SellerServicePromise sellerServicePromise;
    public int type = 1;

    public SellerServiceFeaturePromise(SellerServiceFeature sellerServiceFeature, SellerServicePromise sellerServicePromise, int type) {
        this.sellerServiceFeature = sellerServiceFeature;
        this.sellerServicePromise = sellerServicePromise;
        this.type = type;
    }
}
