package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the backend's OSD, Sellers and Products endpoints: adverts, the home page lists,
 * seller and product searches and details, from the seed's sellers, products, combos and adverts
 * and the comments and favourites the users add.
 */
final class ShopApis {

    private ShopApis() {
    }

    static void register() {
        Backend.api("OSD/AdvInfoPutOnListGet", request -> {
            Set<String> positions = codes(request.str("PositionCodes"));
            return SysApis.dTable(Store.view(Store.table("adverts").stream()
                    .filter(advert -> positions.contains(advert.getString("X_Pos")) && inCity(advert, request.lng("CityCode")))
                    .sorted(Comparator.comparingInt((JSONObject advert) -> advert.getIntValue("ShowLevel")).reversed())
                    .collect(Collectors.toList())));
        });
        Backend.api("OSD/SellerList4HomePageGet", ShopApis::homePage);
        Backend.api("OSD/SellerInRecommendListGet", request -> withCityCount(Backend.page(
                sellersIn(request.lng("CityCode"), seller -> seller.getIntValue("O_R") == 1, smartOrder()),
                request.integer("PageSize"), request.integer("PageIndex")), request.lng("CityCode")));
        Backend.api("OSD/SellerList4BestGet", request -> Backend.page(
                sellersIn(request.lng("CityCode"), seller -> seller.getIntValue("B_Code") > 0,
                        Comparator.comparingInt(seller -> seller.getIntValue("B_Code"))),
                request.integer("PageSize"), request.integer("PageIndex")));
        Backend.api("OSD/SearchRecommendListGet", request -> SysApis.dTable(Store.table("searchRecommends").stream()
                .sorted(Comparator.comparingInt(word -> word.getIntValue("DisplayIndex"))).collect(Collectors.toList())));

        Backend.api("Sellers/SellerSearchByLBS", ShopApis::searchByMap);
        Backend.api("Sellers/SellerSearchByAdv", ShopApis::searchByFilters);
        Backend.api("Sellers/SellerDetailBasicLoad", ShopApis::sellerDetail);
        Backend.api("Sellers/SellerDetail4SubShopsQuery", request -> Backend.page(
                Store.where("sellers", "S_P", request.lng("SellerCode")).stream().map(ShopApis::seller).collect(Collectors.toList()),
                request.integer("PageSize"), request.integer("PageIndex")));

        Backend.api("Products/ProductsSearchByAdv", ShopApis::searchProducts);
        Backend.api("Products/ProductDetailBasicLoad", ShopApis::productDetail);
        Backend.api("Products/ProductDetailBasicLoad4Tb", request -> new JSONObject(true)
                .fluentPut("DT4ProductDetail4TAOBAOProductInfo", product(product(request), uid(request))));
    }

    /** The codes of a list such as "10,15" or "a;b", without blanks and "0" (no filter). */
    static Set<String> codes(String list) {
        return Arrays.stream(list == null ? new String[0] : list.split("[,;]")).map(String::trim)
                .filter(code -> !code.isEmpty() && !code.equals("0")).collect(Collectors.toSet());
    }

    /** True when the filter list is empty or names the value. */
    private static boolean matches(String filter, Object value) {
        Set<String> wanted = codes(filter);
        return wanted.isEmpty() || wanted.contains(String.valueOf(value));
    }

    private static boolean inCity(JSONObject row, long city) {
        return row.getLongValue("X_City") == 0 || row.getLongValue("X_City") == city;
    }

    /** The signed-in user's UID, or null. */
    static String uid(Backend.Request request) {
        JSONObject user = request.user();
        return user == null ? null : user.getString("UID");
    }

    // Sellers.

    /** A seller as the app reads it, with its comment count, average score and share of good comments. */
    static JSONObject seller(JSONObject row) {
        List<JSONObject> comments = comments(row.getLongValue("S_C"));
        JSONObject seller = Store.view(row);
        seller.put("P_CT", comments.size());
        seller.put("P_CS", average(comments, ShopApis::score));
        seller.put("P_CGP", comments.isEmpty() ? 0 : 100 * comments.stream().filter(comment -> score(comment) >= 4).count() / comments.size());
        return seller;
    }

    /** A seller's approved comments, newest first. */
    static List<JSONObject> comments(long sellerCode) {
        return Store.where("comments", "S_Code", sellerCode).stream().filter(comment -> comment.getIntValue("C_Status") == 2)
                .sorted(Comparator.comparing((JSONObject comment) -> comment.getString("C_Time")).reversed())
                .collect(Collectors.toList());
    }

    /** A comment's score: the mean of its five ratings (quality, service, efficiency, environment, value). */
    static double score(JSONObject comment) {
        return Stream.of("C_SSQu", "C_SSSe", "C_SSEf", "C_SSEn", "C_SSCP").mapToDouble(comment::getDoubleValue).average().orElse(0);
    }

    private static double average(List<JSONObject> rows, ToDoubleFunction<JSONObject> value) {
        return Math.round(rows.stream().mapToDouble(value).average().orElse(0) * 10) / 10.0;
    }

    /** Recommended sellers first, then by stars, then by code. */
    private static Comparator<JSONObject> smartOrder() {
        return Comparator.comparingInt((JSONObject seller) -> -seller.getIntValue("O_R"))
                .thenComparingInt(seller -> -seller.getIntValue("O_S"))
                .thenComparingLong(seller -> seller.getLongValue("S_C"));
    }

    private static List<JSONObject> sellersIn(long city, Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        return Store.where("sellers", "X_City", city).stream().filter(filter).map(ShopApis::seller).sorted(order)
                .collect(Collectors.toList());
    }

    private static JSONObject withCityCount(JSONObject page, long city) {
        return page.fluentPut("CityCount", Store.where("sellers", "X_City", city).size());
    }

    /** The filters both searches share: service features, promises and businesses the seller must all have. */
    private static Predicate<JSONObject> offers(Backend.Request request) {
        return seller -> codes(seller.getString("S_SFs")).containsAll(codes(request.str("C4SFs")))
                && codes(seller.getString("S_SPs")).containsAll(codes(request.str("C4SPs")))
                && codes(seller.getString("S_MBs")).containsAll(codes(request.str("C4MBs")));
    }

    /** OrderBy: 1 by stars, 2 by score, 3 nearest to the given point, otherwise the smart order. */
    private static Comparator<JSONObject> order(String orderBy, double lng, double lat) {
        switch (orderBy == null ? "" : orderBy) {
            case "1":
                return Comparator.comparingInt((JSONObject seller) -> -seller.getIntValue("O_S")).thenComparing(smartOrder());
            case "2":
                return Comparator.comparingDouble((JSONObject seller) -> -seller.getDoubleValue("P_CS")).thenComparing(smartOrder());
            case "3":
                return Comparator.comparingDouble(seller -> distance(seller, lng, lat));
            default:
                return smartOrder();
        }
    }

    private static double distance(JSONObject seller, double lng, double lat) {
        return SysApis.distance(lng, lat, seller.getDoubleValue("L_Lng"), seller.getDoubleValue("L_Lat"));
    }

    /** The map: the city's sellers inside the visible box (its two corners, in either order). */
    private static Object searchByMap(Backend.Request request) {
        double lng1 = request.dbl("P4SW_Lng"), lng2 = request.dbl("P4NE_Lng");
        double lat1 = request.dbl("P4SW_Lat"), lat2 = request.dbl("P4NE_Lat");
        long city = request.lng("C4C");
        List<JSONObject> sellers = sellersIn(city, offers(request).and(seller ->
                        seller.getDoubleValue("L_Lng") >= Math.min(lng1, lng2) && seller.getDoubleValue("L_Lng") <= Math.max(lng1, lng2)
                                && seller.getDoubleValue("L_Lat") >= Math.min(lat1, lat2) && seller.getDoubleValue("L_Lat") <= Math.max(lat1, lat2)),
                order(request.str("OrderBy"), (lng1 + lng2) / 2, (lat1 + lat2) / 2));
        return withCityCount(Backend.page(sellers, request.integer("PageSize"), request.integer("PageIndex")), city);
    }

    /**
     * The list: the city's sellers by district (C4CDis), business area (C4CCBD), subway line
     * (C4Sub) and station (C4SubStation), within More4DistanceLessThan metres of the user's point
     * when that is set, sorted by OrderBy.
     */
    private static Object searchByFilters(Backend.Request request) {
        double lng = request.dbl("More4DistanceMyLng"), lat = request.dbl("More4DistanceMyLat");
        int within = request.integer("More4DistanceLessThan");
        List<JSONObject> sellers = sellersIn(request.lng("C4C"), offers(request).and(seller ->
                        matches(request.str("C4CDis"), seller.get("X_Dis")) && matches(request.str("C4CCBD"), seller.get("X_CBD"))
                                && (codes(request.str("C4Sub")).isEmpty() || codes(seller.getString("X_Subs")).containsAll(codes(request.str("C4Sub"))))
                                && matches(request.str("C4SubStation"), seller.get("X_Sta"))
                                && (within <= 0 || distance(seller, lng, lat) <= within)),
                order(request.str("OrderBy"), lng, lat));
        return Backend.page(sellers, request.integer("PageSize"), request.integer("PageIndex"));
    }

    private static Object sellerDetail(Backend.Request request) {
        long code = request.lng("SellerCode");
        JSONObject row = Store.find("sellers", "S_C", code);
        if (row == null) {
            throw new Backend.Fail("商家不存在");
        }
        List<JSONObject> comments = comments(code);
        JSONObject detail = seller(row).fluentPut("MORE_C4UserCmt", comments.size())
                .fluentPut("MORE_C4SubShops", Store.where("sellers", "S_P", code).size());
        String uid = uid(request) != null ? uid(request) : request.str("CurrentUID", "0");
        boolean favourite = Store.where("sellerFavorites", "UID", uid).stream().anyMatch(f -> f.getLongValue("SC") == code);
        return new JSONObject(true).fluentPut("DTable4Detail", List.of(detail))
                .fluentPut("MORE_LastUserCmts", Store.view(comments.subList(0, Math.min(3, comments.size()))))
                .fluentPut("MORE_IsCurUserFavorite", favourite ? 1 : 0);
    }

    // Products.

    private static long cityOf(JSONObject product) {
        JSONObject seller = Store.find("sellers", "S_C", product.getLongValue("SC"));
        return seller == null ? 0 : seller.getLongValue("X_City");
    }

    /** True when the user keeps the product (any combo, or only that combo when combo is not null). */
    private static boolean favourite(String uid, JSONObject product, Object combo) {
        return uid != null && Store.where("productFavorites", "UID", uid).stream().anyMatch(f ->
                f.getLongValue("PC") == product.getLongValue("PC") && (combo == null || String.valueOf(combo).equals(f.getString("PCC"))));
    }

    /** A product as the app reads it, with its favourite flag IIF for the user. */
    private static JSONObject product(JSONObject row, String uid) {
        return Store.view(row).fluentPut("IIF", favourite(uid, row, null) ? 1 : 0);
    }

    private static JSONObject product(Backend.Request request) {
        JSONObject row = Store.find("products", "PC", request.lng("ProductCode"));
        if (row == null || row.getLongValue("SC") != request.lng("SellerCode")) {
            throw new Backend.Fail("产品不存在");
        }
        return row;
    }

    /**
     * The product tab. Its keys are named after other filters than the tab fills them with:
     * pcc is the top catalogue, pscc the second one, bpc the base product, pfcs the product
     * features (all required), mcs a keyword; order 2 by sales, 3 by stars, 4 price up, 5 price
     * down, otherwise stars then sales; isSC 1 only the user's favourites. Products taken off sale
     * (S 70) are left out.
     */
    private static Object searchProducts(Backend.Request request) {
        String uid = uid(request);
        if (request.lng("isSC") == 1 && uid == null) {
            throw new Backend.Fail("请先登录");
        }
        long city = request.lng("c4c");
        String keyword = request.str("mcs", "").trim();
        Comparator<JSONObject> order;
        switch ((int) request.lng("order")) {
            case 2:
                order = Comparator.comparingLong(product -> -product.getLongValue("Vo"));
                break;
            case 3:
                order = Comparator.comparingInt(product -> -product.getIntValue("Star"));
                break;
            case 4:
                order = Comparator.comparingDouble(product -> product.getDoubleValue("Price"));
                break;
            case 5:
                order = Comparator.comparingDouble(product -> -product.getDoubleValue("Price"));
                break;
            default:
                order = Comparator.comparingInt((JSONObject product) -> -product.getIntValue("Star"))
                        .thenComparingLong(product -> -product.getLongValue("Vo"));
        }
        List<JSONObject> products = Store.table("products").stream().filter(product -> !"70".equals(product.getString("S"))
                        && (city == 0 || cityOf(product) == city)
                        && matches(request.str("pcc"), product.get("X_Cat1")) && matches(request.str("pscc"), product.get("X_Cat2"))
                        && matches(request.str("bpc"), product.get("X_BP"))
                        && codes(product.getString("X_Fs")).containsAll(codes(request.str("pfcs")))
                        && (keyword.isEmpty() || (product.getString("N") + product.getString("D") + product.getString("SN")).contains(keyword))
                        && (request.lng("isSC") != 1 || favourite(uid, product, null)))
                .sorted(order.thenComparingLong(product -> product.getLongValue("PC")))
                .map(product -> product(product, uid)).collect(Collectors.toList());
        return Backend.page(products, request.integer("pageSize"), request.integer("pageIndex"));
    }

    /** A native product with its seller's comment figures and its combos (IIF: the user keeps that combo). */
    private static Object productDetail(Backend.Request request) {
        JSONObject product = product(request);
        String uid = uid(request);
        JSONObject seller = Store.find("sellers", "S_C", product.getLongValue("SC"));
        List<JSONObject> comments = comments(product.getLongValue("SC"));
        JSONObject info = new JSONObject(true).fluentPut("SC", product.get("SC")).fluentPut("PSC", product.get("SSC"))
                .fluentPut("SN", seller.get("S_SN")).fluentPut("SI", seller.get("S_Logo")).fluentPut("SCN", seller.get("Z_CityName"))
                .fluentPut("ST_CC", comments.size()).fluentPut("ST_CS", average(comments, ShopApis::score))
                .fluentPut("ST_CSQ", average(comments, comment -> comment.getDoubleValue("C_SSQu")))
                .fluentPut("ST_CSS", average(comments, comment -> comment.getDoubleValue("C_SSSe")))
                .fluentPut("ST_CSEf", average(comments, comment -> comment.getDoubleValue("C_SSEf")))
                .fluentPut("ST_CSEn", average(comments, comment -> comment.getDoubleValue("C_SSEn")))
                .fluentPut("ST_CSC", average(comments, comment -> comment.getDoubleValue("C_SSCP")))
                .fluentPut("ST_CGP", seller(seller).get("P_CGP"));
        List<JSONObject> combos = Store.where("combos", "X_PC", product.get("PC")).stream()
                .map(combo -> Store.view(combo).fluentPut("IIF", favourite(uid, product, combo.get("C")) ? 1 : 0))
                .collect(Collectors.toList());
        return new JSONObject(true).fluentPut("DT4ProductDetail4SellerInfo", info)
                .fluentPut("DT4ProductDetail4ProductInfo", product(product, uid)).fluentPut("DT4ProductDetail4Combos", combos);
    }

    /** The home page lists for a city; every list is sent, empty or not. */
    private static Object homePage(Backend.Request request) {
        long city = request.lng("CityCode");
        String uid = uid(request);
        List<JSONObject> products = Store.table("products").stream().filter(product -> cityOf(product) == city
                && !"70".equals(product.getString("S"))).collect(Collectors.toList());
        return new JSONObject(true)
                .fluentPut("DTable_ProductInRecommend4GX", flagged(products, "X_GX", uid))
                .fluentPut("DTable_ProductInRecommend4SW", flagged(products, "X_SW", uid))
                .fluentPut("DTable_ABC", sellersIn(city, seller -> seller.getIntValue("X_ABC") == 1, smartOrder()))
                .fluentPut("DTable_Recommend", sellersIn(city, seller -> seller.getIntValue("O_R") == 1, smartOrder()))
                .fluentPut("DTable_Hot", sellersIn(city, seller -> seller.getIntValue("O_H") == 1, smartOrder()))
                .fluentPut("DTable_ProductInRecommend4NotClick", flagged(products, "X_NotClick", uid))
                .fluentPut("DTable_ProductInRecommend4ProductCount", Store.table("homeClassifications").stream()
                        .map(kind -> Store.view(kind).fluentPut("Count", String.valueOf(products.stream()
                                .filter(product -> product.getIntValue("X_Cat1") == kind.getIntValue("Code")).count())))
                        .collect(Collectors.toList()))
                .fluentPut("DTable_ProductInRecommend4FiveItems", Store.view(Store.where("homeRecommends", "X_City", city).stream()
                        .sorted(Comparator.comparingInt(item -> item.getIntValue("IO"))).collect(Collectors.toList())));
    }

    private static List<JSONObject> flagged(List<JSONObject> products, String flag, String uid) {
        return products.stream().filter(product -> product.getIntValue(flag) == 1).map(product -> product(product, uid))
                .collect(Collectors.toList());
    }
}
