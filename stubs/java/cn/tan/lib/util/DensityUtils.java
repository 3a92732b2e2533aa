package cn.tan.lib.util;

import android.content.Context;

/**
 * Stands in for cn.tan.lib's density conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
