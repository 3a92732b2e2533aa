package com.taobao.tae.sdk.webview;

import com.alibaba.sdk.android.webview.UiSettings;

/**
 * Stand-in for the trade SDK's web page settings (the Alibaba/Taobao trade SDK is not served).
 */
public class TaeWebViewUiSettings extends UiSettings {
}
