package com.b.a;

import android.util.Log;

/**
 * Replacement for the printf-style logger that the app calls under the obfuscated name
 * com.b.a.c_2 (no served package has it; the name is kept so that no caller changes):
 * a(..) logs at debug level, b(..) at error level, through android.util.Log.
 */
public class c_2 {

    private static final String TAG = "Logger";

    public static void a(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void b(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void a(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
