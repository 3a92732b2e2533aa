package cn.tan.lib.base;

import android.app.Application;
import android.content.Context;

import cn.tan.lib.util.ImageLoaderUtil;

/**
 * Stands in for cn.tan.lib's application: it keeps the running instance, for the utilities that
 * take no context, and sets up the image loader.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private boolean debug;

    public static BaseApplication getInstance() {
        return instance;
    }

    /** Set before onCreate: with true the libraries write debug logs. */
    public void initDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoaderUtil.init(this, debug);
    }
}
