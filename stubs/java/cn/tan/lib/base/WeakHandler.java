package cn.tan.lib.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for cn.tan.lib's handler: a Handler on the main looper, so tasks and crash reports
 * that create or use it off the main thread still deliver to the UI. The app holds each callback
 * only through its handler, so the callback is kept for the handler's life.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
