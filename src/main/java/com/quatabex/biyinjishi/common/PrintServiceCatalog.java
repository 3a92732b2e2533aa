/*
 * Process-wide lookup from a numeric string code to a two-element array of short title and
 * description. getInstance creates the singleton and, on its first call, fills the static map via
 * loadEntries; getEntry only reads that map afterwards.
 */
package com.quatabex.biyinjishi.common;

import java.util.HashMap;
import java.util.Map;

public class PrintServiceCatalog {
    private static PrintServiceCatalog instance;
    /**
     * Static and shared; filled once, when getInstance first finds it null.
     */
    private static Map<String, String[]> entries;

    /**
     * Synchronized so concurrent first calls cannot build or fill the map twice.
     */
    public static synchronized PrintServiceCatalog getInstance() {
        if (instance == null) {
            instance = new PrintServiceCatalog();
        }
        if (entries == null) {
            entries = new HashMap<String, String[]>();
            instance.loadEntries();
        }
        return instance;
    }

    private void loadEntries() {
        entries.put("100", new String[]{"数码快印", "数码快印，又称短版印刷或数字印刷，它与传统印刷不同之处在于数码快印可以一张起印、按需印刷。一般应用于商务印刷及个性印刷场合。"});
        entries.put("120", new String[]{"广告喷绘", "广告喷绘一般是指户外广告画面输出，它输出的画面相对较大，主要利用的宣传平台有户外高速公路，大型超市，高空建筑等众多的广告牌画面，材料主要采用大型宽幅的灯布，灯片和背胶等三种材料，喷绘的画面精度主要是35-50dpi。大幅面产品、特殊材质产品，一般只有大型专业喷绘公司才能加工。普通的X展架、海报等小幅面的写真喷绘制品，大多数字印刷企业也可以加工制作。"});
        entries.put("140", new String[]{"工程图文", "专注提供工程图文服务的企业。提供打印硫酸图、晒蓝图、白图复印、缩放、图档扫描及电子化整理归档等服务。除传统的有氨晒图机，越来越多的数字印刷企业及专业工程图文公司更多应用数码蓝图设备，生产效率更高，更绿色环保。"});
        entries.put("160", new String[]{"照片影像", "专注提供照片处理、照片输出的企业。"});
        entries.put("180", new String[]{"按需出版", "专注按需出版的企业可以为用户提供平面设计、制作、录入排版、校验、数码印刷、精美装订与一体的出版印刷服务。"});
        entries.put("200", new String[]{"商务印刷", "专注以传统印刷方式面向中小型商业企业客户提供300份以上的市场营销类产品的印刷服务。"});
        entries.put("220", new String[]{"包装印刷", "专注包装印刷服务的包装印刷企业。"});
        entries.put("230", new String[]{"创意设计", "专注提供设计服务的企业。"});
        // From code 500 on, every entry has an empty description.
        entries.put("500", new String[]{"名片卡片", ""});
        entries.put("510", new String[]{"会议资料", ""});
        entries.put("520", new String[]{"艺术微喷", ""});
        entries.put("530", new String[]{"宣传资料", ""});
        entries.put("540", new String[]{"VI制品", ""});
        entries.put("550", new String[]{"扫描存档", ""});
        entries.put("560", new String[]{"灯箱牌匾", ""});
        entries.put("580", new String[]{"菜谱制作", ""});
        entries.put("600", new String[]{"雕刻刻字", ""});
        entries.put("610", new String[]{"个性印品", ""});
        entries.put("640", new String[]{"横幅锦旗", ""});

    }

    /**
     * Expects getInstance to have filled entries; returns the stored array itself on a hit, so
     * every caller shares it, and a fresh {"", ""} for an unknown or null id such as "999".
     */
    public String[] getEntry(String id) {
        if (entries.containsKey(id)) {
            return entries.get(id);
        }
        return new String[]{"", ""};
    }
}
