/*
 * Two compile-time constants: an app id string and an int code.
 */
package com.quatabex.biyinjishi.common;

public class WxConfig {

    public static final String wxAppId = "YOUR_WECHAT_APP_ID";
    public static final int appCode = 553779201;
}
