package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the backend's favourites endpoints: the sellers and products a user keeps
 * (sellerFavorites and productFavorites, see {@link Store}) and the sellers the user has deals
 * with.
 */
final class CollectApis {

    private CollectApis() {
    }

    static void register() {
        Backend.api("ZUCenter/UserExtCollect4SellerInFavoriteAdd", request -> {
            String uid = request.needUser().getString("UID");
            for (String code : ShopApis.codes(request.str("S_Cs"))) {
                JSONObject seller = Store.find("sellers", "S_C", code);
                if (seller == null) {
                    throw new Backend.Fail("商家不存在");
                }
                if (Store.where("sellerFavorites", "UID", uid).stream().noneMatch(f -> f.getString("SC").equals(code))) {
                    Store.table("sellerFavorites").add(new JSONObject(true).fluentPut("UID", uid)
                            .fluentPut("SC", seller.getLongValue("S_C")));
                }
            }
            return null;
        });
        Backend.api("ZUCenter/UserExtCollect4SellerInFavoriteRemove", request -> {
            String uid = request.needUser().getString("UID");
            Set<String> codes = ShopApis.codes(request.str("S_Cs"));
            Store.table("sellerFavorites").removeIf(f -> f.getString("UID").equals(uid) && codes.contains(f.getString("SC")));
            return null;
        });
        Backend.api("ZUCenter/UserExtCollect4SellerInFavoriteQuery", request -> Backend.page(
                newestFirst(Store.where("sellerFavorites", "UID", request.needUser().getString("UID"))).stream()
                        .map(f -> Store.find("sellers", "S_C", f.get("SC"))).map(ShopApis::seller).collect(Collectors.toList()),
                request.integer("PageSize"), request.integer("PageIndex")));
        Backend.api("ZUCenter/UserExtCollect4SellerInConsumeQuery", request -> Backend.page(
                DealApis.consumedSellers(request.needUser().getString("UID")).stream().map(ShopApis::seller).collect(Collectors.toList()),
                request.integer("PageSize"), request.integer("PageIndex")));

        Backend.api("ZUCenter/UserExtCollect4ProductInFavoriteAdd", CollectApis::addProduct);
        Backend.api("ZUCenter/UserExtCollect4ProductInFavoriteRemove", request -> {
            String uid = request.needUser().getString("UID");
            Set<String> combos = ShopApis.codes(request.str("p_CCs"));
            Set<String> products = ShopApis.codes(request.str("p_tbcs"));
            // The product page sends its combo code; a Taobao-style product, which has no combos,
            // may send its product code in either list.
            Store.table("productFavorites").removeIf(f -> f.getString("UID").equals(uid) && (combos.contains(f.getString("PCC"))
                    || products.contains(f.getString("PC")) || f.getIntValue("PCC") == 0 && combos.contains(f.getString("PC"))));
            return null;
        });
        Backend.api("ZUCenter/UserExtCollect4ProductInFavoriteQuery", request -> Backend.page(
                Store.view(newestFirst(Store.where("productFavorites", "UID", request.needUser().getString("UID")))),
                request.integer("PageSize"), request.integer("PageIndex")));
    }

    /** Rows are added in time order. */
    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** A native product is kept by its combo (mProductExtComboCode), a Taobao-style one with combo 0. */
    private static Object addProduct(Backend.Request request) {
        String uid = request.needUser().getString("UID");
        JSONObject product = Store.find("products", "PC", request.lng("mProductCode"));
        if (product == null || product.getLongValue("SC") != request.lng("mSellerCode")) {
            throw new Backend.Fail("产品不存在");
        }
        long comboCode = request.lng("mProductExtComboCode");
        JSONObject combo = Store.where("combos", "X_PC", product.get("PC")).stream()
                .filter(row -> row.getLongValue("C") == comboCode).findFirst().orElse(null);
        if (combo == null && comboCode != 0) {
            throw new Backend.Fail("产品套餐不存在");
        }
        if (Store.where("productFavorites", "UID", uid).stream().anyMatch(f -> f.getLongValue("PC") == product.getLongValue("PC")
                && f.getLongValue("PCC") == comboCode)) {
            return null;
        }
        JSONObject seller = Store.find("sellers", "S_C", product.get("SC"));
        Store.table("productFavorites").add(new JSONObject(true).fluentPut("CT", UserApis.now()).fluentPut("UID", uid)
                .fluentPut("PC", product.getLongValue("PC")).fluentPut("PCC", comboCode).fluentPut("PN", product.getString("N"))
                .fluentPut("CN", combo == null ? "" : combo.getString("N")).fluentPut("SC", product.getLongValue("SC"))
                .fluentPut("SN", product.getString("SN")).fluentPut("F_City", seller == null ? "" : seller.getString("Z_CityName"))
                .fluentPut("PSC", product.getIntValue("SSC")).fluentPut("SSC", product.getIntValue("SSC"))
                .fluentPut("FP", product.getString("FP"))
                .fluentPut("CP", String.valueOf(combo == null ? product.getDoubleValue("Price") : combo.getDoubleValue("CP")))
                .fluentPut("RTU", product.getString("RTU")).fluentPut("DES", combo == null ? product.getString("PD") : combo.getString("D")));
        return null;
    }
}
