package cn.tan.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands in for cn.tan.lib's preference store: the application opens it by name at start.
 */
public class SpCache {
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
