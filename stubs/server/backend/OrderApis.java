package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the backend's delivery address, shopping cart, settlement and invoice endpoints.
 *
 * Tables (each row keeps its owner's UID in X_UID): addresses (UserDeliveryAddresses rows, at
 * most one with I_D true per user), cartLines (ShoppingCart rows), invoices (InvoiceInfo rows)
 * and bills. The seed's payments are the Payment rows settlement offers; productFreights give a
 * product's freight options (BY free, ICKD/ICEMS/ICPY express, EMS, surface mail offered) with
 * their prices inside the seller's province (PSKD, PSEMS, PSPY) and outside it (PXKD, PXEMS,
 * PXPY).
 */
final class OrderApis {

    private static final String[] INVOICE_TITLES = {"个人", "单位", "专用"};

    private OrderApis() {
    }

    static void register() {
        Backend.api("ZUCenter/UserDeliveryAddressesInsert", request -> {
            JSONObject address = new JSONObject(true).fluentPut("ID", String.valueOf(Store.nextCode()));
            List<JSONObject> own = own("addresses", request);
            Store.table("addresses").add(fillAddress(address.fluentPut("X_UID", request.needUser().getString("UID")), request,
                    own.isEmpty() || Boolean.parseBoolean(request.str("isDefault"))));
            return null;
        });
        Backend.api("ZUCenter/UserDeliveryAddressesUpdate", request -> {
            JSONObject address = owned("addresses", "ID", request.str("id"), request);
            fillAddress(address, request, Boolean.parseBoolean(request.str("isDefault")));
            return null;
        });
        Backend.api("ZUCenter/UserDeliveryAddressesDelete", request -> {
            JSONObject address = owned("addresses", "ID", request.str("id"), request);
            Store.table("addresses").remove(address);
            List<JSONObject> rest = addresses(request);
            if (address.getBooleanValue("I_D") && !rest.isEmpty()) {
                makeDefault(rest.get(0), request);
            }
            return null;
        });
        Backend.api("ZUCenter/UserDeliveryAddressesSetDefault", request -> {
            makeDefault(owned("addresses", "ID", request.str("id"), request), request);
            return null;
        });
        Backend.api("ZUCenter/UserDeliveryAddressesQuery", request -> Backend.page(Store.view(addresses(request)),
                request.integer("PageSize"), request.integer("PageIndex")));

        Backend.api("ZUCenter/UserShoppingCartInsert", OrderApis::addToCart);
        Backend.api("ZUCenter/UserShoppingCartQuery", request -> {
            Map<String, JSONObject> sellers = new LinkedHashMap<>();
            for (JSONObject line : own("cartLines", request)) {
                sellers.computeIfAbsent(line.getString("S_C"), code -> new JSONObject(true).fluentPut("C", code)
                        .fluentPut("N", line.getString("S_N")).fluentPut("DTable", new ArrayList<>()))
                        .getJSONArray("DTable").add(Store.view(line));
            }
            return new JSONObject(true).fluentPut("DTShoppingCart", new ArrayList<>(sellers.values()));
        });
        Backend.api("ZUCenter/UserShoppingCartCount", OrderApis::cartCount);
        Backend.api("ZUCenter/UserShoppingCartCopysChange", request -> {
            owned("cartLines", "P_CC", request.str("mSellerProductExtComboCode"), request).put("UC_C", copies(request));
            return null;
        });
        Backend.api("ZUCenter/UserShoppingCartDelete", request -> {
            Set<String> combos = ShopApis.codes(request.str("mSellerProductExtComboCodes"));
            Store.table("cartLines").removeAll(own("cartLines", request).stream().filter(line -> combos.contains(line.getString("P_CC")))
                    .collect(Collectors.toList()));
            return null;
        });

        Backend.api("ZUCenter/SettlementCenterQuery", request -> {
            List<JSONObject> lines = settled(request);
            List<JSONObject> addresses = addresses(request);
            return new JSONObject(true).fluentPut("deliveryaddress", Store.view(addresses))
                    .fluentPut("payment", Store.view(Store.table("payments")))
                    .fluentPut("productdata", freights(lines, addresses.isEmpty() ? "" : addresses.get(0).getString("P_CO")));
        });
        Backend.api("ZUCenter/SettlementCenter4ChangeDeliveryAddress", request -> new JSONObject(true)
                .fluentPut("productdata", freights(settled(request), request.str("mProvinceCode", ""))));
        Backend.api("ZUCenter/SettlementCenterCreatBill", OrderApis::createBill);

        Backend.api("ZUCenter/InvoiceInfoInsert", request -> {
            int title = request.integer("mBillType");
            if (title < 1 || title > INVOICE_TITLES.length) {
                throw new Backend.Fail("发票类型无效");
            }
            // The app names a personal title "个人" and sends it with the bill type of a company's.
            int kind = "个人".equals(request.str("mCompanyName", "")) ? 1 : title;
            Store.table("invoices").add(new JSONObject(true).fluentPut("Id", String.valueOf(Store.nextCode()))
                    .fluentPut("UID", request.needUser().getString("UID")).fluentPut("InvoiceTitle", kind)
                    .fluentPut("InvoiceTitleName", INVOICE_TITLES[kind - 1]).fluentPut("BillType", String.valueOf(title))
                    .fluentPut("BillTypeName", INVOICE_TITLES[title - 1]).fluentPut("IsDefault", "0")
                    .fluentPut("InvoiceContent", request.str("mInvoiceContent", "")).fluentPut("CompanyName", request.str("mCompanyName", ""))
                    .fluentPut("EditTime", UserApis.now()).fluentPut("X_UID", request.needUser().getString("UID")));
            return null;
        });
        Backend.api("ZUCenter/InvoiceInfoQuery", request -> {
            List<JSONObject> invoices = own("invoices", request);
            Collections.reverse(invoices);
            return SysApis.dTable(Store.view(invoices));
        });
        Backend.api("ZUCenter/InvoiceInfoDelete", request -> {
            Store.table("invoices").remove(owned("invoices", "Id", request.str("mId"), request));
            return null;
        });
    }

    /** The signed-in user's rows of the table, in the order they were added. */
    private static List<JSONObject> own(String table, Backend.Request request) {
        return Store.where(table, "X_UID", request.needUser().getString("UID"));
    }

    /** The signed-in user's row whose field has the value; fails when there is none. */
    private static JSONObject owned(String table, String field, String value, Backend.Request request) {
        return own(table, request).stream().filter(row -> row.getString(field).equals(value)).findFirst()
                .orElseThrow(() -> new Backend.Fail("记录不存在"));
    }

    // Addresses.

    /** The user's addresses, the default first, then the latest edited. */
    private static List<JSONObject> addresses(Backend.Request request) {
        return own("addresses", request).stream().sorted(Comparator.comparing((JSONObject address) -> !address.getBooleanValue("I_D"))
                .thenComparing(Comparator.comparing((JSONObject address) -> address.getString("E_T")).reversed()))
                .collect(Collectors.toList());
    }

    private static JSONObject fillAddress(JSONObject address, Backend.Request request, boolean isDefault) {
        address.fluentPut("A_N", request.str("alias", "")).fluentPut("R_N", request.str("recipientName", ""))
                .fluentPut("A_dr", request.str("address", ""))
                .fluentPut("P_CO", request.str("region4ProvinceCode", "")).fluentPut("P_N", name("provinces", request.str("region4ProvinceCode")))
                .fluentPut("C_CO", request.str("region4CityCode", "")).fluentPut("C_N", name("cities", request.str("region4CityCode")))
                .fluentPut("D_CO", request.str("region4Distrinct", "")).fluentPut("D_N", name("districts", request.str("region4Distrinct")))
                .fluentPut("M_P", request.str("mobilePhone", "")).fluentPut("F_P", request.str("fixPhone", ""))
                .fluentPut("E_M", request.str("eMail", "")).fluentPut("P_C", request.str("postCode", ""))
                .fluentPut("I_D", false).fluentPut("E_T", UserApis.now());
        if (isDefault) {
            makeDefault(address, request);
        }
        return address;
    }

    private static String name(String table, String code) {
        JSONObject row = Store.find(table, "C", code);
        return row == null ? "" : row.getString("N");
    }

    private static void makeDefault(JSONObject address, Backend.Request request) {
        own("addresses", request).forEach(row -> row.put("I_D", false));
        address.put("I_D", true);
    }

    // Cart.

    private static int copies(Backend.Request request) {
        int copies = request.integer("mCopys");
        if (copies < 1) {
            throw new Backend.Fail("数量无效");
        }
        return copies;
    }

    /** Copies of a combo already in the cart are added to its line. Returns {Count}. */
    private static Object addToCart(Backend.Request request) {
        String uid = request.needUser().getString("UID");
        JSONObject product = Store.find("products", "PC", request.lng("mSellerProductCode"));
        JSONObject combo = Store.find("combos", "C", request.lng("mSellerProductExtComboCode"));
        if (product == null || product.getLongValue("SC") != request.lng("mSellerCode") || combo == null
                || combo.getLongValue("X_PC") != product.getLongValue("PC")) {
            throw new Backend.Fail("产品不存在");
        }
        int copies = copies(request);
        JSONObject line = own("cartLines", request).stream().filter(row -> row.getString("P_CC").equals(combo.getString("C")))
                .findFirst().orElse(null);
        if (line != null) {
            line.put("UC_C", line.getIntValue("UC_C") + copies);
        } else {
            Store.table("cartLines").add(new JSONObject(true).fluentPut("UC_Code", String.valueOf(Store.nextCode()))
                    .fluentPut("UC_CT", UserApis.now()).fluentPut("UC_C", copies).fluentPut("S_C", product.getString("SC"))
                    .fluentPut("S_N", product.getString("SN")).fluentPut("P_C", product.getString("PC"))
                    .fluentPut("P_N", product.getString("N")).fluentPut("P_D", product.getString("D"))
                    .fluentPut("P_PicF", product.getString("FP")).fluentPut("P_RTU", product.getString("RTU"))
                    .fluentPut("P_CC", combo.getString("C")).fluentPut("PC_N", combo.getString("N"))
                    .fluentPut("PC_D", combo.getString("D")).fluentPut("PC_P", combo.getDoubleValue("CP"))
                    .fluentPut("P_CP", combo.getDoubleValue("CP")).fluentPut("X_UID", uid));
        }
        return new JSONObject(true).fluentPut("Count", cartCount(request));
    }

    /** The number of lines in the user's cart, as the cart's title counts them. */
    private static int cartCount(Backend.Request request) {
        return own("cartLines", request).size();
    }

    // Settlement.

    /** The cart lines mShoppingCartCodes names, all of the seller mSellerCode. */
    private static List<JSONObject> settled(Backend.Request request) {
        Set<String> codes = ShopApis.codes(request.str("mShoppingCartCodes"));
        List<JSONObject> lines = own("cartLines", request).stream().filter(line -> codes.contains(line.getString("UC_Code"))
                && line.getString("S_C").equals(request.str("mSellerCode"))).collect(Collectors.toList());
        if (lines.isEmpty() || lines.size() != codes.size()) {
            throw new Backend.Fail("购物车中的商品已变更，请刷新后重试");
        }
        return lines;
    }

    /** One Productdata per product of the lines, with its freight prices for a delivery to that province. */
    private static List<JSONObject> freights(List<JSONObject> lines, String province) {
        JSONObject seller = Store.find("sellers", "S_C", lines.get(0).getString("S_C"));
        JSONObject city = Store.find("cities", "C", seller.getString("X_City"));
        boolean inProvince = city != null && city.getString("PZP_C").equals(province);
        return lines.stream().map(line -> line.getString("P_C")).distinct().map(code -> {
            JSONObject freight = Store.find("productFreights", "PC", code);
            JSONObject data = new JSONObject(true).fluentPut("PC", Long.parseLong(code))
                    .fluentPut("name", Store.find("products", "PC", code).getString("N"));
            if (freight != null) {
                data.putAll(Store.view(freight));
                for (String way : new String[] {"EMS", "KD", "PY"}) {
                    data.put("P" + way, freight.getDoubleValue((inProvince ? "PS" : "PX") + way));
                }
            }
            return data;
        }).collect(Collectors.toList());
    }

    /**
     * Checks the recipient, the payment and each product's freight style (mProductsFreight:
     * [{ProductCode, FreightStyle}], 1 free, 3 express, 4 EMS, 5 surface mail, 0 when none is
     * offered), keeps the bill and takes its lines out of the cart. Returns {BillCode, BillAmount}.
     */
    private static Object createBill(Backend.Request request) {
        List<JSONObject> lines = settled(request);
        for (String field : new String[] {"mRecipient4Name", "mRecipient4Address", "mRecipient4MobilePhone", "mRecipient4ProvinceCode"}) {
            if (request.str(field, "").trim().isEmpty()) {
                throw new Backend.Fail("请填写完整的收货信息");
            }
        }
        if (Store.find("payments", "code", request.str("mGatheringType")) == null) {
            throw new Backend.Fail("请选择支付方式");
        }
        Map<String, String> styles = new LinkedHashMap<>();
        try {
            JSON.parseArray(request.str("mProductsFreight", "[]")).toJavaList(JSONObject.class)
                    .forEach(choice -> styles.put(choice.getString("ProductCode"), choice.getString("FreightStyle")));
        } catch (JSONException e) {
            throw new Backend.Fail("配送方式无效");
        }
        double freight = 0;
        for (JSONObject data : freights(lines, request.str("mRecipient4ProvinceCode"))) {
            freight += freightPrice(data, styles.get(data.getString("PC")));
        }
        double goods = lines.stream().mapToDouble(line -> line.getDoubleValue("P_CP") * line.getIntValue("UC_C")).sum();
        String code = String.valueOf(Store.nextCode());
        JSONObject bill = new JSONObject(true).fluentPut("BillCode", code).fluentPut("X_UID", request.needUser().getString("UID"))
                .fluentPut("Lines", Store.view(lines)).fluentPut("Freight", freight).fluentPut("BillAmount", goods + freight)
                .fluentPut("Time", UserApis.now());
        bill.putAll(request.params);
        Store.table("bills").add(bill);
        Store.table("cartLines").removeAll(lines);
        Backend.log("bill " + code + " amount " + (goods + freight));
        return new JSONObject(true).fluentPut("BillCode", code).fluentPut("BillAmount", goods + freight);
    }

    private static double freightPrice(JSONObject data, String style) {
        boolean any = data.getIntValue("BY") == 1 || data.getIntValue("ICKD") == 1 || data.getIntValue("ICEMS") == 1
                || data.getIntValue("ICPY") == 1;
        if ("1".equals(style) && data.getIntValue("BY") == 1 || "0".equals(style) && !any) {
            return 0;
        }
        String[][] ways = {{"3", "KD"}, {"4", "EMS"}, {"5", "PY"}};
        for (String[] way : ways) {
            if (way[0].equals(style) && data.getIntValue("IC" + way[1]) == 1) {
                return data.getDoubleValue("P" + way[1]);
            }
        }
        throw new Backend.Fail("配送方式无效");
    }
}
