package com.mob.tools.utils;

import android.content.Context;

/**
 * Stand-in for the helper that ShareSDK's tools library (com.mob.tools, not served) offers:
 * dp to pixels.
 */
public class R {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
