package com.quatabex.biyinjishi.location;

/**
 * Labels for deals and counts shown in the lists.
 */
public class OrderTypes {
    /**
     * DealType "1" is a visit booked at the shop (Deals/Deal4Reserve4New), the one kind of deal
     * the app makes. Any other type is shown as the server gives it.
     */
    public static String translateOrderType(String dealType) {
        return "1".equals(dealType) ? "预约到店" : dealType;
    }

    public static String intToString(String dealType) {
        return translateOrderType(dealType);
    }

    public static String intToString(int count) {
        return String.valueOf(count);
    }
}
