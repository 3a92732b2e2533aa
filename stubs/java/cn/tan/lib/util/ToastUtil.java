package cn.tan.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.tan.lib.base.BaseApplication;

/**
 * Stands in for cn.tan.lib's toasts: any object is shown as its text, on the application's
 * context unless one is given. Called from a thread without a Looper (a sign-in SDK's callback),
 * it shows the toast from the main thread.
 */
public class ToastUtil {

    public static void showToast(Object message) {
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Object message) {
        showLongToast(BaseApplication.getInstance(), message);
    }

    public static void showLongToast(Context context, Object message) {
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> showLongToast(context, message));
            return;
        }
        Toast.makeText(context, String.valueOf(message), Toast.LENGTH_LONG).show();
    }
}
