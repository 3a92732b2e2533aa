package cn.tan.lib.util;

import android.content.Context;
import android.widget.Toast;

import cn.tan.lib.base.BaseApplication;

/**
 * Stands in for cn.tan.lib's toasts: any object is shown as its text, on the application's
 * context unless one is given.
 */
public class ToastUtil {

    public static void showToast(Object message) {
        Toast.makeText(BaseApplication.getInstance(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Object message) {
        showLongToast(BaseApplication.getInstance(), message);
    }

    public static void showLongToast(Context context, Object message) {
        Toast.makeText(context, String.valueOf(message), Toast.LENGTH_LONG).show();
    }
}
