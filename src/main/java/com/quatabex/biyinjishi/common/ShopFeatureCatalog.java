/*
 * Singleton lookup, built like the other catalogs, from seven numeric string codes to a one-letter
 * tag and a short label; the map is filled on the first getInstance call.
 */
package com.quatabex.biyinjishi.common;

import java.util.HashMap;
import java.util.Map;

public class ShopFeatureCatalog {
    private static ShopFeatureCatalog instance;
    private static Map<String, String[]> entries;

    public static synchronized ShopFeatureCatalog getInstance() {
        if (instance == null) {
            instance = new ShopFeatureCatalog();
        }
        if (entries == null) {
            entries = new HashMap<String, String[]>();
            instance.loadEntries();
        }
        return instance;
    }

    private void loadEntries() {
        // Codes step unevenly (10, 15, 20, 25, 30, 50, 80), so lookups need exact matches.
        entries.put("10", new String[]{"E", "24小时营业"});
        entries.put("15", new String[]{"B", "免费WIFI"});
        entries.put("20", new String[]{"A", "有停车位"});
        entries.put("25", new String[]{"D", "饮料茶点"});
        entries.put("30", new String[]{"F", "可开增票"});
        entries.put("50", new String[]{"H", "办卡优惠"});
        entries.put("80", new String[]{"I", "外语服务"});
    }

    /**
     * Unknown ids like "40" fall through to {"", ""}.
     */
    public String[] getEntry(String id) {
        if (entries.containsKey(id)) {
            return entries.get(id);
        }
        return new String[]{"", ""};
    }
}
