/*
 * Nine string constants naming events; each value is its field name with a capital first letter,
 * which keeps all nine distinct.
 */
package com.quatabex.biyinjishi.common;

public class EventNames {

    /**
     * Sender and listener match only on equal strings, so editing a value changes which side hears
     * which.
     */
    public static final String eventLoginSuccess = "EventLoginSuccess";
    public static final String eventUpdateUserData = "EventUpdateUserData";
    public static final String eventDealsUpdate = "EventDealsUpdate";
    public static final String eventRefreshSellers = "EventRefreshSellers";
    public static final String eventRefreshAddress = "EventRefreshAddress";
    public static final String eventRefreshShopCart = "EventRefreshShopCart";
    public static final String eventAddAddress = "EventAddAddress";
    public static final String eventRefreshInvoiceList = "EventRefreshInvoiceList";
    public static final String eventShopCartCount = "EventShopCartCount";
}
