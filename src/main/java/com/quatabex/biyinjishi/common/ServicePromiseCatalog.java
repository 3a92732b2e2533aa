/*
 * Same lazily filled singleton lookup as the other catalogs, mapping four codes (10, 20, 30, 60)
 * to a one-letter tag and a long promise text.
 */
package com.quatabex.biyinjishi.common;

import java.util.HashMap;
import java.util.Map;

public class ServicePromiseCatalog {
    private static ServicePromiseCatalog instance;
    private static Map<String, String[]> entries;

    public static synchronized ServicePromiseCatalog getInstance() {
        if (instance == null) {
            instance = new ServicePromiseCatalog();
        }
        if (entries == null) {
            entries = new HashMap<String, String[]>();
            instance.loadEntries();
        }
        return instance;
    }

    private void loadEntries() {
        // Element 0 is a single letter and element 1 the full text.
        entries.put("10", new String[]{"G", "凡示例平台预约下单客户进店消费，均至少享受8折优惠价格，标准报价具体请参见店内公示。［该承诺是由商家作出的，示例平台不对承诺的真实性、履行质量承担任何责任］。"});
        entries.put("20", new String[]{"J", "凡示例平台下单客户，数码印刷类消费金额满200元的，可免费获得（15分钟内或15页面内）稿件简单修改服务支持。［该承诺是由商家作出的，示例平台不对承诺的真实性、履行质量承担任何责任］。"});
        entries.put("30", new String[]{"C", "凡示例平台下单客户，数码印刷类消费金额满300元的，距离不超过3公里的，免收商家自有人力配送费用。［该承诺是由商家作出的，示例平台不对承诺的真实性、履行质量承担任何责任］。"});
        entries.put("60", new String[]{"L", "凡示例平台下单客户，商家若没有在与客户约定的时间完成订单（此时间特指订单的生产制作完成时间，非成功交付时间），商家免收订单费用（最高免除金额不超过1000元）。［该承诺是由商家作出的，示例平台不对承诺的真实性、履行质量承担任何责任］。"});
    }

    /**
     * A hit returns the shared stored array; a miss, such as "40", returns a new pair of empty
     * strings.
     */
    public String[] getEntry(String id) {
        if (entries.containsKey(id)) {
            return entries.get(id);
        }
        return new String[]{"", ""};
    }
}
