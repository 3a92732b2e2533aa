package com.alibaba.sdk.android.trade.page;

import java.util.Map;

/**
 * Stand-in for a trade SDK page (the Alibaba/Taobao trade SDK is not served): an item or a list, with its parameters.
 */
public class Page {

    final String itemId;
    final Map<String, ?> params;

    public Page(String itemId, Map<String, ?> params) {
        this.itemId = itemId;
        this.params = params;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (itemId == null ? "" : " " + itemId) + (params == null ? "" : " " + params);
    }
}
