package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the backend's comment endpoints: users rate and review a seller (comments, see
 * {@link Store}; the seller's figures follow them), reply to reviews (replies: R_Id, C_ID of the
 * comment, R_UserUID, R_UserName, R_UserHURL, R_Detail, R_Time, R_Status), and list their own
 * reviews and replies and the replies to them.
 *
 * A review's photos are uploaded first, to res.service.example/img/dyn/s/{seller}/UC/{Id86}/
 * where Id86 belongs to the GUID that becomes the comment's id (C_ID).
 */
final class CommentApis {

    /** The ratings: request key, comment key. */
    private static final String[][] RATINGS = {{"SubStar4Quality", "C_SSQu"}, {"SubStar4Service", "C_SSSe"},
            {"SubStar4Efficency", "C_SSEf"}, {"SubStar4Enviroment", "C_SSEn"}, {"SubStar4CostPerformance", "C_SSCP"}};

    private CommentApis() {
    }

    static void register() {
        Backend.api("ZUCenter/UserComment4New", CommentApis::newComment);
        Backend.api("ZUCenter/UserComment4Update", request -> {
            JSONObject comment = Store.find("comments", "C_ID", request.str("Id", ""));
            if (comment == null || !comment.getString("U_UID").equals(request.needUser().getString("UID"))) {
                throw new Backend.Fail("评论不存在");
            }
            String detail = detail(request);
            rate(comment, request);
            comment.put("C_Detail", detail);
            return null;
        });
        Backend.api("ZUCenter/UserComment4Delete", request -> {
            String uid = request.needUser().getString("UID");
            JSONObject comment = Store.find("comments", "C_ID", request.str("Id", ""));
            JSONObject reply = Store.find("replies", "R_Id", request.str("Id", ""));
            if (comment != null && comment.getString("U_UID").equals(uid)) {
                Store.table("comments").remove(comment);
                Store.table("replies").removeAll(Store.where("replies", "C_ID", comment.getString("C_ID")));
            } else if (reply != null && reply.getString("R_UserUID").equals(uid)) {
                Store.table("replies").remove(reply);
                JSONObject parent = Store.find("comments", "C_ID", reply.getString("C_ID"));
                parent.put("C_Count4Re", parent.getIntValue("C_Count4Re") - 1);
            } else {
                throw new Backend.Fail("评论不存在");
            }
            return null;
        });
        Backend.api("ZUCenter/UserComment4Query", request -> {
            // UID > 0 keeps one author's comments; the app sends 0. The comments come newest first.
            List<JSONObject> comments = ShopApis.comments(request.lng("SellerCode")).stream()
                    .filter(comment -> request.lng("UID") <= 0 || comment.getLongValue("U_UID") == request.lng("UID"))
                    .collect(Collectors.toList());
            return Backend.page(Store.view(comments), request.integer("PageSize"), request.integer("PageIndex"))
                    .fluentPut("DRecords_Good", comments.stream().filter(comment -> ShopApis.score(comment) >= 4).count())
                    .fluentPut("DRecords_YiBan", comments.stream().filter(comment -> ShopApis.score(comment) >= 2.5
                            && ShopApis.score(comment) < 4).count())
                    .fluentPut("DRecords_Bad", comments.stream().filter(comment -> ShopApis.score(comment) < 2.5).count());
        });

        Backend.api("ZUCenter/UserCommentReply4New", request -> {
            JSONObject user = request.needUser();
            JSONObject comment = Store.find("comments", "C_ID", request.str("ParentCommentId", ""));
            if (comment == null) {
                throw new Backend.Fail("评论不存在");
            }
            Store.table("replies").add(new JSONObject(true).fluentPut("R_Id", String.valueOf(Store.nextCode()))
                    .fluentPut("C_ID", comment.getString("C_ID")).fluentPut("R_UserUID", user.getIntValue("UID"))
                    .fluentPut("R_UserName", name(user, request)).fluentPut("R_UserHURL", UserApis.headUrl(user))
                    .fluentPut("R_Detail", detail(request)).fluentPut("R_Time", UserApis.now()).fluentPut("R_Status", 2));
            comment.put("C_Count4Re", comment.getIntValue("C_Count4Re") + 1);
            return null;
        });
        Backend.api("ZUCenter/UserCommentReply4Query", request -> {
            // Each reply is shown like a comment: its author and text in the U_ and C_ fields.
            Set<String> parents = ShopApis.codes(request.str("ParentCommentIds"));
            return SysApis.dTable(Store.table("replies").stream().filter(reply -> parents.contains(reply.getString("C_ID")))
                    .map(reply -> replyRow(reply).fluentPut("U_UID", reply.get("R_UserUID")).fluentPut("U_Name", reply.get("R_UserName"))
                            .fluentPut("U_HURL", reply.get("R_UserHURL")).fluentPut("C_Detail", reply.get("R_Detail"))
                            .fluentPut("C_Time", reply.get("R_Time")).fluentPut("C_Status", reply.get("R_Status"))
                            .fluentPut("C_IMG", "").fluentPut("C_Count4Re", 0))
                    .collect(Collectors.toList()));
        });
        Backend.api("ZUCenter/UserCommentIntegratedReplyByMe4Query", request -> {
            String uid = request.needUser().getString("UID");
            List<JSONObject> rows = new ArrayList<>(Store.view(Store.where("comments", "U_UID", uid)));
            Store.where("replies", "R_UserUID", uid).forEach(reply -> rows.add(replyRow(reply)));
            rows.sort(Comparator.comparing((JSONObject row) -> row.getString(row.getString("R_Id").isEmpty() ? "C_Time" : "R_Time"))
                    .reversed());
            return Backend.page(rows, request.integer("PageSize"), request.integer("PageIndex"));
        });
        Backend.api("ZUCenter/UserCommentIntegratedReplyMe4Query", request -> {
            String uid = request.needUser().getString("UID");
            List<JSONObject> rows = Store.table("replies").stream().filter(reply -> !reply.getString("R_UserUID").equals(uid)
                    && Store.where("comments", "U_UID", uid).stream().anyMatch(comment -> comment.getString("C_ID").equals(reply.getString("C_ID"))))
                    .map(CommentApis::replyRow).sorted(Comparator.comparing((JSONObject row) -> row.getString("R_Time")).reversed())
                    .collect(Collectors.toList());
            return Backend.page(rows, request.integer("PageSize"), request.integer("PageIndex"));
        });
    }

    /**
     * Id is a GUID's id; ImageFiles names the photos uploaded to its folder ("a.jpg;b.jpg").
     * DealCode names the deal reviewed, 0 for none.
     */
    private static Object newComment(Backend.Request request) {
        JSONObject user = request.needUser();
        String id = request.str("Id", "");
        JSONObject seller = Store.find("sellers", "S_C", request.str("SellerCode", ""));
        if (id.isEmpty() || Store.find("comments", "C_ID", id) != null) {
            throw new Backend.Fail("评论编号无效");
        }
        if (seller == null) {
            throw new Backend.Fail("商家不存在");
        }
        List<String> images = Arrays.stream(request.str("ImageFiles", "").split(";")).map(String::trim)
                .filter(image -> !image.isEmpty()).collect(Collectors.toList());
        String folder = "";
        if (!images.isEmpty()) {
            JSONObject guid = Store.find("guids", "id", id);
            folder = guid == null ? "" : "http://res.service.example/img/dyn/s/" + seller.getString("S_C") + "/UC/" + guid.getString("Id86") + "/";
            for (String image : images) {
                if (folder.isEmpty() || !Store.files.containsKey(folder.substring("http://".length()) + image)) {
                    throw new Backend.Fail("评论图片未上传");
                }
            }
        }
        String name = name(user, request);
        JSONObject comment = new JSONObject(true).fluentPut("C_ID", id).fluentPut("S_Code", seller.getIntValue("S_C"))
                .fluentPut("S_Name", seller.getString("S_SN")).fluentPut("S_Logo", seller.getString("S_Logo"))
                .fluentPut("U_UID", user.getIntValue("UID")).fluentPut("U_Name", name).fluentPut("C_UserUID", user.getIntValue("UID"))
                .fluentPut("C_UserName", name).fluentPut("U_HURL", UserApis.headUrl(user)).fluentPut("C_Detail", detail(request))
                .fluentPut("C_Time", UserApis.now()).fluentPut("C_Status", 2).fluentPut("C_Count4Re", 0).fluentPut("C_Count4Zan", 0)
                .fluentPut("C_Count4NZan", 0).fluentPut("C_IMG", String.join(";", images)).fluentPut("C_IMGPath", folder)
                .fluentPut("R_Id", "").fluentPut("T_Type", "").fluentPut("X_DealCode", request.integer("DealCode"));
        rate(comment, request);
        Store.table("comments").add(comment);
        return null;
    }

    /** The name the user signs with: UserNickName, else the profile's nick name, phone or e-mail. */
    private static String name(JSONObject user, Backend.Request request) {
        for (String name : new String[] {request.str("UserNickName"), user.getString("NickName"), user.getString("MobilePhone")}) {
            if (name != null && !name.trim().isEmpty()) {
                return name.trim();
            }
        }
        return user.getString("EMail");
    }

    private static String detail(Backend.Request request) {
        String detail = request.str("Detail", "").trim();
        if (detail.isEmpty()) {
            throw new Backend.Fail("请填写内容");
        }
        return detail;
    }

    /** Each rating is 1 to 5 (the app's default is 3.75). */
    private static void rate(JSONObject comment, Backend.Request request) {
        for (String[] rating : RATINGS) {
            if (request.dbl(rating[0]) < 1 || request.dbl(rating[0]) > 5) {
                throw new Backend.Fail("评分无效");
            }
        }
        for (String[] rating : RATINGS) {
            comment.put(rating[1], request.str(rating[0]).trim());
        }
    }

    /** A reply as a row of the lists: its comment's fields, and the reply in the R_ fields. */
    private static JSONObject replyRow(JSONObject reply) {
        return Store.view(Store.find("comments", "C_ID", reply.getString("C_ID"))).fluentPut("R_Id", reply.get("R_Id"))
                .fluentPut("R_UserUID", reply.get("R_UserUID")).fluentPut("R_UserName", reply.get("R_UserName"))
                .fluentPut("R_UserHURL", reply.get("R_UserHURL")).fluentPut("R_Detail", reply.get("R_Detail"))
                .fluentPut("R_Time", reply.get("R_Time")).fluentPut("R_Status", reply.get("R_Status"));
    }
}
