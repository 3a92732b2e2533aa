package com.alibaba.sdk.android.trade.page;

/**
 * Stand-in for the trade SDK's cart page (the Alibaba/Taobao trade SDK is not served).
 */
public class MyCartsPage extends Page {

    public MyCartsPage() {
        super(null, null);
    }
}
