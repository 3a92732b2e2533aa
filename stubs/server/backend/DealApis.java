package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for the backend's Deals endpoints: a user books a visit at a shop (a deal), changes
 * its time, cancels it, and lists the deals by the tabs of the app's deal list.
 *
 * A deals row is a DealOrderInfo row plus Id, X_UID and X_Status: 10000 booked, 10200 changed,
 * 10500 cancelled by the user. Nobody stands in for the shop, so a booked deal counts as done
 * (10300) once its reserved time is over.
 */
final class DealApis {

    private static final String[] FIELDS = {"UserContactManName", "UserContactManPhone", "UserDemandByText", "UserReserveDay",
            "UserReserveTimeStart", "UserReserveTimeEnd", "UserIsComfirmByPhone", "UserLatestConfirmTime"};

    private DealApis() {
    }

    static void register() {
        Backend.api("Deals/Deal4Reserve4New", request -> {
            JSONObject seller = Store.find("sellers", "S_C", request.str("SellerCode", "").trim());
            if (seller == null) {
                throw new Backend.Fail("商家不存在");
            }
            JSONObject deal = new JSONObject(true).fluentPut("Id", String.valueOf(Store.nextCode()))
                    .fluentPut("DealCode", (int) Store.nextCode()).fluentPut("SysCreateTime", UserApis.now())
                    .fluentPut("SellerCode", seller.getIntValue("S_C")).fluentPut("SellerName", seller.getString("S_SN"))
                    .fluentPut("SellerPhone", seller.getString("S_PN")).fluentPut("SellerAddress", seller.getString("Z_Add"))
                    .fluentPut("SellerLBSLat", seller.getDoubleValue("L_Lat")).fluentPut("SellerLBSLng", seller.getDoubleValue("L_Lng"))
                    .fluentPut("X_UID", request.needUser().getString("UID")).fluentPut("X_Status", 10000);
            book(deal, request);
            Store.table("deals").add(deal);
            return new JSONObject(true).fluentPut("Id", deal.getString("Id")).fluentPut("DealCode", deal.getString("DealCode"))
                    .fluentPut("SysStatus", String.valueOf(status(deal)));
        });
        Backend.api("Deals/Deal4Reserve4Load", request -> orderInfo(deal(request)));
        Backend.api("Deals/Deal4Reserve4Update", request -> {
            JSONObject deal = open(deal(request), "变更");
            book(deal, request);
            deal.put("X_Status", 10200);
            return null;
        });
        Backend.api("Deals/Deal4Reserve4Cancel", request -> {
            open(deal(request), "取消").fluentPut("X_Status", 10500).put("X_CancelReason", request.str("CancelReason", ""));
            return null;
        });
        Backend.api("Deals/DealsQueryByUser", request -> {
            String uid = request.needUser().getString("UID");
            List<JSONObject> deals = Store.where("deals", "X_UID", uid);
            Collections.reverse(deals);
            int style = request.integer("QueryStyle");
            JSONObject page = Backend.page(deals.stream().filter(deal -> group(deal, style)).map(DealApis::listRow)
                    .collect(Collectors.toList()), request.integer("PageSize"), request.integer("PageIndex"));
            for (int tab = 1; tab <= 3; tab++) {
                final int group = tab;
                page.put(new String[] {"DRecords_UnCompleted", "DRecords_HasCompeted", "DRecords_UnComment"}[tab - 1],
                        deals.stream().filter(deal -> group(deal, group)).count());
            }
            return page;
        });
    }

    /** The sellers the user has booked with (cancelled deals left out), latest first. */
    static List<JSONObject> consumedSellers(String uid) {
        List<JSONObject> deals = Store.where("deals", "X_UID", uid);
        Collections.reverse(deals);
        return deals.stream().filter(deal -> status(deal) != 10500).map(deal -> deal.getString("SellerCode")).distinct()
                .map(code -> Store.find("sellers", "S_C", code)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /** Takes the day ("yyyy-M-d"), the times ("HH:mm") and the contact from the request. */
    private static void book(JSONObject deal, Backend.Request request) {
        JSONObject booking = new JSONObject(true);
        for (String field : FIELDS) {
            booking.put(field, request.str(field, "").trim());
        }
        Date start = time(booking, "UserReserveTimeStart");
        Date end = time(booking, "UserReserveTimeEnd");
        if (start == null || end == null || !start.before(end)) {
            throw new Backend.Fail("预约时间无效");
        }
        if (!end.after(new Date())) {
            throw new Backend.Fail("预约时间已过");
        }
        if (booking.getString("UserContactManName").isEmpty() || booking.getString("UserContactManPhone").isEmpty()) {
            throw new Backend.Fail("请填写联系人和电话");
        }
        deal.putAll(booking);
    }

    private static Date time(JSONObject deal, String field) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm");
        format.setLenient(false);
        try {
            return format.parse(deal.getString("UserReserveDay") + " " + deal.getString(field));
        } catch (ParseException e) {
            return null;
        }
    }

    /** The user's deal named by DealCode. */
    private static JSONObject deal(Backend.Request request) {
        String uid = request.needUser().getString("UID");
        JSONObject deal = Store.find("deals", "DealCode", request.str("DealCode", "").trim());
        if (deal == null || !deal.getString("X_UID").equals(uid)) {
            throw new Backend.Fail("预约单不存在");
        }
        return deal;
    }

    /** The deal, when it is still booked and so may be changed or cancelled. */
    private static JSONObject open(JSONObject deal, String action) {
        int status = status(deal);
        if (status != 10000 && status != 10200) {
            throw new Backend.Fail("该预约单已不能" + action);
        }
        return deal;
    }

    static int status(JSONObject deal) {
        int status = deal.getIntValue("X_Status");
        return status != 10500 && new Date().after(time(deal, "UserReserveTimeEnd")) ? 10300 : status;
    }

    /** Tab 1 the open deals, 2 the done and cancelled ones, 3 the done ones the user hasn't commented on. */
    private static boolean group(JSONObject deal, int tab) {
        int status = status(deal);
        return tab == 1 ? status == 10000 || status == 10200
                : tab == 2 ? status == 10300 || status == 10500
                : tab == 3 && status == 10300 && !commented(deal);
    }

    /**
     * True when the user commented on the seller for this deal, or, with a comment that names no
     * deal (DealCode 0, as the app sends), after booking it.
     */
    private static boolean commented(JSONObject deal) {
        return Store.where("comments", "S_Code", deal.getString("SellerCode")).stream().anyMatch(comment -> {
            String dealCode = comment.getString("X_DealCode");
            return comment.getString("U_UID").equals(deal.getString("X_UID")) && (dealCode == null || dealCode.equals("0")
                    ? comment.getString("C_Time").compareTo(deal.getString("SysCreateTime")) >= 0
                    : dealCode.equals(deal.getString("DealCode")));
        });
    }

    private static String[] describe(int status) {
        switch (status) {
            case 10000:
                return new String[] {"待确认", "#FF9800", "预约已提交", "预约已提交，等待商家确认"};
            case 10200:
                return new String[] {"已变更", "#FF9800", "预约已变更", "预约时间已变更，等待商家确认"};
            case 10300:
                return new String[] {"已完成", "#4CAF50", "预约已完成", "服务已完成，欢迎评价"};
            default:
                return new String[] {"已取消", "#9E9E9E", "预约已取消", "预约已取消"};
        }
    }

    private static JSONObject orderInfo(JSONObject deal) {
        int status = status(deal);
        boolean open = status == 10000 || status == 10200;
        return Store.view(deal).fluentPut("SysStatus", status).fluentPut("CurrFlowStatus", status)
                .fluentPut("CurrFlowText", describe(status)[2]).fluentPut("CurrFlowDescription", describe(status)[3])
                .fluentPut("IsCanCancel", open).fluentPut("IsCanChange", open);
    }

    private static JSONObject listRow(JSONObject deal) {
        int status = status(deal);
        JSONObject seller = Store.find("sellers", "S_C", deal.getString("SellerCode"));
        return new JSONObject(true).fluentPut("Id", deal.getString("Id")).fluentPut("DealCode", deal.getString("DealCode"))
                .fluentPut("SellerCode", deal.getIntValue("SellerCode")).fluentPut("SellerName", deal.getString("SellerName"))
                .fluentPut("SellerDealAmount4Standard", 0).fluentPut("SellerDealAmount4Real", 0).fluentPut("DealType", "1")
                .fluentPut("SellerLogo", seller == null ? "" : seller.getString("S_Logo"))
                .fluentPut("DealIsActive", status == 10000 || status == 10200 ? 1 : 0)
                .fluentPut("DealDes_A_Title", "预约时间").fluentPut("DealDes_A_Content", deal.getString("UserReserveDay") + " "
                        + deal.getString("UserReserveTimeStart") + "-" + deal.getString("UserReserveTimeEnd"))
                .fluentPut("DealDes_B_Title", "联系人").fluentPut("DealDes_B_Content", deal.getString("UserContactManName") + " "
                        + deal.getString("UserContactManPhone"))
                .fluentPut("DealDes_C_Title", "需求").fluentPut("DealDes_C_Content", deal.getString("UserDemandByText"))
                .fluentPut("SysStatusDes", describe(status)[0]).fluentPut("SysStatusColor", describe(status)[1])
                .fluentPut("SysStatus", status);
    }
}
