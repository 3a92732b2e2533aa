package com.alibaba.sdk.android.trade.page;

import java.util.Map;

/**
 * Stand-in for the trade SDK's item page (the Alibaba/Taobao trade SDK is not served).
 */
public class ItemDetailPage extends Page {

    public ItemDetailPage(String itemId, Map<String, String> params) {
        super(itemId, params);
    }
}
