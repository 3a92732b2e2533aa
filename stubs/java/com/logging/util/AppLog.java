package com.logging.util;

import android.util.Log;

/**
 * Replacement for the app's logging helper, which the first commit imports under four package
 * names (com.logging.util, com.applog.util, com.b.a, com.base.util); all callers use this one.
 * Hands on to android.util.Log.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void handleException(Throwable ex, String tag) {
        Log.e(tag, String.valueOf(ex.getMessage()), ex);
    }
}
