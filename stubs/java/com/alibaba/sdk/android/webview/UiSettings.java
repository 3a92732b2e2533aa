package com.alibaba.sdk.android.webview;

/**
 * Stand-in for the trade SDK's page settings (the Alibaba/Taobao trade SDK is not served).
 */
public class UiSettings {

    public String title;
}
