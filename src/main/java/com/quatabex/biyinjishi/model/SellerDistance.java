/*
 * Pairs a text T with a meter count M, both given to the constructor.
 */
package com.quatabex.biyinjishi.model;

public class SellerDistance {
    public String T;
    public int M;

    public SellerDistance(String text, int meters) {
        this.T = text;
        this.M = meters;
    }
}
