package com.alibaba.sdk.android.trade.page;

import java.util.Map;

/**
 * Stand-in for the trade SDK's order list page (the Alibaba/Taobao trade SDK is not served).
 */
public class MyOrdersPage extends Page {

    public MyOrdersPage(int status, boolean allOrders) {
        super(null, Map.of("status", status, "allOrders", allOrders));
    }
}
