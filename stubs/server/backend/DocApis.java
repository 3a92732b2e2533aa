package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the backend's XTools endpoints (knowledge docs, their likes, the integrated
 * search) and for the doc and seller pages the app opens in a WebView.
 */
final class DocApis {

    private static final String DOC_PAGE = "/MFPortals4APPs/kdocs/detail/";
    private static final String SELLER_PAGE = "/MFPortals4APPs/Sellers/AppSellerDetailExtend/";

    private DocApis() {
    }

    static void register() {
        Backend.api("XTools/KBDocListGet", DocApis::docList);
        Backend.api("XTools/KBDocLoad", request -> {
            JSONObject doc = doc(request.lng("Code"));
            doc.put("C_R", doc.getIntValue("C_R") + 1);
            return Store.view(doc);
        });
        Backend.api("XTools/KDocZan", request -> {
            JSONObject doc = doc(request.lng("DocCode"));
            String counter = request.integer("ZanAction") == 1 ? "C_Z" : request.integer("ZanAction") == 2 ? "C_NZ" : null;
            if (counter == null) {
                throw new Backend.Fail("无效的操作");
            }
            doc.put(counter, doc.getIntValue(counter) + 1);
            return new JSONObject(true).fluentPut("C_Z", doc.get("C_Z")).fluentPut("C_NZ", doc.get("C_NZ"));
        });
        Backend.api("XTools/SearchIntegrated", DocApis::search);

        Backend.route(DOC_PAGE, (request, exchange) -> {
            JSONObject doc = Store.find("docs", "Code", code(request, DOC_PAGE));
            page(exchange, doc == null ? null : Store.page(doc.getString("Title"), doc.getString("Detail")));
        });
        Backend.route(SELLER_PAGE, (request, exchange) -> {
            JSONObject seller = Store.find("sellers", "S_C", code(request, SELLER_PAGE));
            page(exchange, seller == null ? null : Store.page(seller.getString("S_SN"), seller.getString("S_IT") + "<br>"
                    + seller.getString("Z_Add") + "<br>营业时间 " + seller.getString("S_BH") + "<br>电话 " + seller.getString("S_PN")));
        });
    }

    private static JSONObject doc(long code) {
        JSONObject doc = Store.find("docs", "Code", code);
        if (doc == null) {
            throw new Backend.Fail("文档不存在");
        }
        return doc;
    }

    /** Newest first; CategoryCodes, the flags set to 1 and Tag narrow the list. */
    private static Object docList(Backend.Request request) {
        Set<String> categories = ShopApis.codes(request.str("CategoryCodes"));
        String tag = request.str("Tag", "").trim();
        List<JSONObject> docs = Store.table("docs").stream().filter(doc ->
                        (categories.isEmpty() || categories.contains(doc.getString("Category")))
                                && (request.integer("IsNewDoc") != 1 || doc.getIntValue("IsN") == 1)
                                && (request.integer("IsHot") != 1 || doc.getIntValue("IsH") == 1)
                                && (request.integer("IsRecommended") != 1 || doc.getIntValue("IsR") == 1)
                                && (tag.isEmpty() || ShopApis.codes(doc.getString("Tag")).contains(tag)))
                .sorted(Comparator.comparingInt(doc -> -doc.getIntValue("Code")))
                .map(doc -> Store.view(doc).fluentPut("Title_HL", doc.getString("Title"))).collect(Collectors.toList());
        return Backend.page(docs, request.integer("PageSize"), request.integer("PageIndex"));
    }

    /** Sellers whose name, address or introduction, and docs whose title, abstract or tag hold the text. */
    private static Object search(Backend.Request request) {
        String text = request.str("SearchString", "").trim();
        JSONObject sellers = Backend.page(Store.table("sellers").stream()
                .filter(seller -> (seller.getString("S_SN") + seller.getString("Z_Add") + seller.getString("S_IT")).contains(text))
                .map(seller -> ShopApis.seller(seller).fluentPut("S_SN_HL", mark(seller.getString("S_SN"), text)))
                .collect(Collectors.toList()), request.integer("PageSize"), request.integer("PageIndex"));
        JSONObject docs = Backend.page(Store.table("docs").stream()
                .filter(doc -> (doc.getString("Title") + doc.getString("Abstract") + doc.getString("Tag")).contains(text))
                .map(doc -> Store.view(doc).fluentPut("Title_HL", mark(doc.getString("Title"), text)))
                .collect(Collectors.toList()), request.integer("PageSize"), request.integer("PageIndex"));
        return new JSONObject(true)
                .fluentPut("DPages_Sellers", sellers.get("DPages")).fluentPut("DRecords_Sellers", sellers.get("DRecords"))
                .fluentPut("DPages_KBDocs", docs.get("DPages")).fluentPut("DRecords_KBDocs", docs.get("DRecords"))
                .fluentPut("DTable_Sellers", sellers.get("DTable")).fluentPut("DTable_KBDocs", docs.get("DTable"));
    }

    /** The text with each occurrence of the searched words in a highlight colour (HTML). */
    private static String mark(String text, String words) {
        return words.isEmpty() ? text : text.replace(words, "<font color=\"#ff6600\">" + words + "</font>");
    }

    private static long code(Backend.Request request, String prefix) {
        try {
            return Long.parseLong(request.path.substring(prefix.length()).replace("/", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void page(HttpExchange exchange, byte[] page) throws IOException {
        if (page == null) {
            Backend.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            Backend.send(exchange, 200, "text/html; charset=utf-8", page);
        }
    }
}
