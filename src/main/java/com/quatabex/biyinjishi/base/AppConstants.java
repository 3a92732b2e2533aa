/*
 * Constants shared across the app: its name, a timeout, the cache lifetime and two code strings.
 */
package com.quatabex.biyinjishi.base;

/**
 * @ClassName AppConstants
 */
public class AppConstants {

    public static final String APP_NAME = "northwind";
    public static final int TIMEOUT_MS = 4000;
    /**
     * 缓存失效时间, 单位毫秒, 14天
     */
    public static final long CACHE_DURATION_MS = 14 * 24 * 60 * 60 * 1000L;

    public static final String CODE_501001 = "501001";

    public static final String CODE_502001 = "502001";
}
