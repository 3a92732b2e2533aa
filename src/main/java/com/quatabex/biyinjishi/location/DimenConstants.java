/*
 * Converts fixed dp sizes to pixels and gives widths as shares of the screen's pixel width.
 */
package com.quatabex.biyinjishi.location;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes in pixels for the screen's density, e.g. dp105 is 315 at density 3.
 */
public class DimenConstants {

    /**
     * These fields are computed once, when the class loads, from the system display density, so a
     * later change in density is not reflected in them.
     */
    public static final int dp1 = dp(1);
    public static final int dp5Alt = dp(5);
    public static final int dp10 = dp(10);
    public static final int dp15 = dp(15);
    public static final int dp20 = dp(20);
    public static final int dp30 = dp(30);
    public static final int dp35 = dp(35);
    public static final int dp40 = dp(40);
    public static final int dp50 = dp(50);
    public static final int dp64 = dp(64);
    public static final int dp105 = dp(105);
    public static final int dp400 = dp(400);

    private static int dp(int value) {
        // The result is rounded to the nearest pixel; for example, dp(5) at density 2.625 is
        // Math.round(13.125), which is 13.
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getThreeQuarterScreenWidth(Context context) {
        // Multiplies before dividing so the integer division loses less; for example, a width of
        // 1080 gives 3240 / 4 = 810.
        return context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    public static int getTripleColumnWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public static int getTripleGridWidth(Context context) {
        return getTripleColumnWidth(context);
    }
}
