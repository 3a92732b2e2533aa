package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the backend's account endpoints (SMS codes, registration, sign-in with a phone,
 * QQ or WeChat, the profile, passwords, feedback) and for its file upload handler at
 * www.service.example, whose files res.service.example then serves.
 *
 * A users row is a UserInfo row plus UID, X_Password (the password as the client sends it,
 * already encrypted), X_QQ and X_WX (the open ids of those sign-ins). There is no real SMS: each
 * code is written to the server's log and kept in the smsCodes table.
 */
final class UserApis {

    private static final String UPLOAD = "/Handlers/BYWHandlers/ResDyn4FileUpload.ashx";
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApis() {
    }

    static void register() {
        Backend.api("SYS/SMSValidate4Step1Send", UserApis::sendSmsCode);
        Backend.api("ZUCenter/UserRegist", request -> {
            String phone = request.str("Phone", "").trim();
            checkSmsCode(request, phone, 1);
            if (Store.find("users", "MobilePhone", phone) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            JSONObject user = newUser();
            user.fluentPut("MobilePhone", phone).fluentPut("EMail", request.str("EMail", "")).put("X_Password", request.str("Password"));
            return signIn(user);
        });
        Backend.api("ZUCenter/UserSignIn", request -> {
            String account = request.str("SignInString", "").trim();
            JSONObject user = Store.table("users").stream().filter(row -> !account.isEmpty()
                    && (account.equals(row.getString("MobilePhone")) || account.equalsIgnoreCase(row.getString("EMail"))
                    || account.equals(row.getString("UID")))).findFirst().orElse(null);
            if (user == null || !request.str("Password", "").equals(user.getString("X_Password"))) {
                throw new Backend.Fail("帐号或密码错误");
            }
            return signIn(user);
        });
        Backend.api("ZUCenter/UserRegistByQQ", request -> signIn(thirdParty("X_QQ", request.str("qqOpenId"), request.str("NickName"),
                "男".equals(request.str("gender")) ? "男" : "女".equals(request.str("gender")) ? "女" : "")));
        Backend.api("ZUCenter/UserRegistByWX", request -> signIn(thirdParty("X_WX", request.str("openid"), request.str("nickname"),
                "1".equals(request.str("sex")) ? "男" : "2".equals(request.str("sex")) ? "女" : "")));
        Backend.api("ZUCenter/UserInfoLoad", request -> userInfo(request.needUser()));
        Backend.api("ZUCenter/UserInfoEdit", request -> {
            JSONObject user = request.needUser();
            for (String field : new String[] {"NickName", "RealName", "MobilePhone", "EMail", "Sex", "ParentZoneProvinceCode",
                    "ParentZoneCityCode", "ParentZoneCityDistrictCode", "AddressText"}) {
                if (request.str(field) != null) {
                    user.put(field, request.str(field));
                }
            }
            for (String field : new String[] {"BirthdayYear", "BirthdayMonth", "BirthdayDay"}) {
                if (request.str(field) != null) {
                    user.put(field, request.integer(field));
                }
            }
            return null;
        });
        Backend.api("ZUCenter/UserPasswordChange", request -> {
            JSONObject user = request.needUser();
            if (!request.str("OldPassword", "").equals(user.getString("X_Password"))) {
                throw new Backend.Fail("原密码错误");
            }
            user.put("X_Password", request.str("NewPassword"));
            return null;
        });
        Backend.api("ZUCenter/UserRetrievePassword", request -> {
            String phone = request.str("Phone", "").trim();
            checkSmsCode(request, phone, 2);
            JSONObject user = Store.find("users", "MobilePhone", phone);
            if (user == null) {
                throw new Backend.Fail("该手机号尚未注册");
            }
            user.put("X_Password", request.str("NewPassword"));
            return null;
        });
        Backend.api("ZUCenter/UserFeedbackAdd", request -> {
            JSONObject user = request.user();
            Store.table("feedbacks").add(new JSONObject(true).fluentPut("UID", user == null ? null : user.getString("UID"))
                    .fluentPut("Type", request.str("Type")).fluentPut("Title", request.str("Title"))
                    .fluentPut("Description", request.str("Description")).fluentPut("ContactManName", request.str("ContactManName"))
                    .fluentPut("ContactManMobilePhone", request.str("ContactManMobilePhone")).fluentPut("Time", now()));
            Backend.log("feedback " + request.str("Description"));
            return null;
        });
        Backend.route(UPLOAD, UserApis::upload);
    }

    /** Now as the app shows times, e.g. "2016-03-07 14:05:00". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * SendType 1 (register) needs a phone nobody uses, 2 (new password) one that a user has. The
     * reply's IdentifierCode names the code for UserRegist and UserRetrievePassword.
     */
    private static Object sendSmsCode(Backend.Request request) {
        String phone = request.str("TargetPhone", "").trim();
        int type = request.integer("SendType");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号码格式不正确");
        }
        if (type != 1 && type != 2) {
            throw new Backend.Fail("无效的短信类型");
        }
        boolean known = Store.find("users", "MobilePhone", phone) != null;
        if (type == 1 && known) {
            throw new Backend.Fail("该手机号已注册");
        }
        if (type == 2 && !known) {
            throw new Backend.Fail("该手机号尚未注册");
        }
        String identifier = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Store.table("smsCodes").add(new JSONObject(true).fluentPut("IdentifierCode", identifier).fluentPut("Phone", phone)
                .fluentPut("Code", code).fluentPut("SendType", type));
        Backend.log("SMS to " + phone + ": code " + code);
        return new JSONObject(true).fluentPut("IdentifierCode", identifier);
    }

    /** The code must be the one sent to this phone for this purpose; it is used up. */
    private static void checkSmsCode(Backend.Request request, String phone, int type) {
        JSONObject sms = Store.find("smsCodes", "IdentifierCode", request.str("SMSIdentifierCode", ""));
        if (sms == null || !sms.getString("Phone").equals(phone) || sms.getIntValue("SendType") != type
                || !sms.getString("Code").equals(request.str("SMSValidateCode", "").trim())) {
            throw new Backend.Fail("短信验证码错误");
        }
        Store.table("smsCodes").remove(sms);
    }

    private static JSONObject newUser() {
        JSONObject user = new JSONObject(true).fluentPut("UID", String.valueOf(Store.nextCode())).fluentPut("NickName", "")
                .fluentPut("RealName", "").fluentPut("Sex", "").fluentPut("MobilePhone", "").fluentPut("EMail", "")
                .fluentPut("GradeLevelCode", 1).fluentPut("GradeLevelName", "普通会员");
        Store.table("users").add(user);
        return user;
    }

    /** The user of that QQ or WeChat open id, made on its first sign-in. */
    private static JSONObject thirdParty(String key, String openId, String nickName, String sex) {
        if (openId == null || openId.isEmpty()) {
            throw new Backend.Fail("第三方登录信息无效");
        }
        JSONObject user = Store.find("users", key, openId);
        if (user == null) {
            user = newUser().fluentPut("NickName", nickName == null ? "" : nickName).fluentPut("Sex", sex).fluentPut(key, openId);
        }
        return user;
    }

    /** Issues a new UserToken for the user. */
    private static JSONObject signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.userTokens.put(token, user);
        return new JSONObject(true).fluentPut("UID", user.getString("UID")).fluentPut("UserToken", token);
    }

    /** Where the user's avatar is uploaded to (FileUploadTask); the app shows its default picture until then. */
    static String headUrl(JSONObject user) {
        return "http://res.service.example/img/dyn/u/Prf/" + user.getString("UID") + "/head.jpg";
    }

    /** The UserInfo row, with the counts of what the user keeps and where the user has deals. */
    private static JSONObject userInfo(JSONObject user) {
        String uid = user.getString("UID");
        return Store.view(user).fluentPut("UserHeadImgURL", headUrl(user))
                .fluentPut("ExtCollectSellerInFavoriteCount", Store.where("sellerFavorites", "UID", uid).size())
                .fluentPut("ExtCollectProductInFavoriteCount", Store.where("productFavorites", "UID", uid).size())
                .fluentPut("ExtCollectSellerInConsumeCount", DealApis.consumedSellers(uid).size());
    }

    /**
     * The body is the raw file; the headers say where it goes: Block ("U" avatars, "S" seller
     * folders), FilePath and FileName, so that the file is then served at
     * res.service.example/img/dyn/{block}{FilePath}{FileName}. An image also gets a thumbnail
     * IMG_ThumbPicWidth wide, named "s" + FileName. The reply is the text "0" on success.
     */
    private static void upload(Backend.Request request, HttpExchange exchange) throws IOException {
        String[] authorization = request.header("Authorization") == null ? new String[0] : request.header("Authorization").split("\\|");
        String block = request.header("Block");
        String folder = request.header("FilePath");
        String name = request.header("FileName");
        String reply = "0";
        if (authorization.length != 3 || !Store.sysTokens.containsKey(authorization[2])) {
            reply = "上传授权无效";
        } else if (block == null || folder == null || name == null || !folder.startsWith("/") || !folder.endsWith("/")
                || name.isEmpty() || name.contains("/") || request.body.length == 0) {
            reply = "上传参数不完整";
        } else {
            String path = "res.service.example/img/dyn/" + block.toLowerCase() + folder;
            Store.files.put(path + name, request.body);
            String thumbWidth = request.header("IMG_ThumbPicWidth");
            int width = thumbWidth != null && thumbWidth.matches("\\d{1,4}") ? Integer.parseInt(thumbWidth) : 0;
            if ("1".equals(request.header("IsIMGFile")) && width > 0) {
                Store.files.put(path + "s" + name, thumbnail(request.body, width));
            }
            Backend.log("upload " + path + name + " (" + request.body.length + " bytes)");
        }
        Backend.send(exchange, 200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** The image scaled to the width, as JPEG; the file itself when it is no image. */
    private static byte[] thumbnail(byte[] file, int width) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        if (image == null) {
            return file;
        }
        int height = Math.max(1, image.getHeight() * width / image.getWidth());
        BufferedImage thumb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        thumb.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "jpg", out);
        return out.toByteArray();
    }
}
