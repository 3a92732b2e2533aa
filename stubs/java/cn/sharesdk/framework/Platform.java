package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for a ShareSDK platform (QQ, Wechat, WechatMoments, SinaWeibo; ShareSDK is not
 * served and no sign-in or share service is rebuilt).
 * - share(..) logs what is shared and reports it complete, on the main thread.
 * - showUser(..) signs in as the identity that the Java system property "sharesdk.user" gives,
 *   "userId,nickname": it reports on a worker thread of its own, as the real one does, the nickname
 *   and the user id (as openid/unionid for Wechat, id for SinaWeibo), with the platform's other
 *   profile fields empty, and a new token valid for 7200 s in getDb(). Unset, it reports an error.
 */
public class Platform {

    public static final String USER_SETTING = "sharesdk.user";
    public static final int ACTION_USER_INFO = 1;
    public static final int ACTION_SHARE = 2;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** The stand-in has no client app nor web page to choose between. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        Log.i("ShareSDK", "share to " + name + ": " + params.values);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    public void showUser(String account) {
        Thread worker = new Thread(() -> {
            if (listener == null) {
                return;
            }
            String identity = System.getProperty(USER_SETTING, "").trim();
            if (identity.isEmpty()) {
                listener.onError(this, ACTION_USER_INFO, new IllegalStateException("no sign-in identity: set " + USER_SETTING));
                return;
            }
            String[] parts = identity.split(",", 2);
            db.userId = parts[0].trim();
            db.token = UUID.randomUUID().toString();
            db.expiresIn = 7200;
            listener.onComplete(this, ACTION_USER_INFO, profile(db.userId, parts.length > 1 ? parts[1].trim() : db.userId));
        }, "ShareSDK-" + name);
        worker.setDaemon(true);
        worker.start();
    }

    private HashMap<String, Object> profile(String userId, String nickname) {
        String[] empty;
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", nickname);
        if (name.equals(Wechat.NAME)) {
            res.put("openid", userId);
            res.put("unionid", userId);
            empty = new String[]{"sex", "province", "city", "country", "headimgurl", "privilege", "language"};
        } else if (name.equals(QQ.NAME)) {
            empty = new String[]{"figureurl", "figureurl_1", "figureurl_2", "figureurl_qq_1", "figureurl_qq_2", "gender",
                    "is_yellow_vip", "vip", "yellow_vip_level", "level", "is_yellow_year_vip"};
        } else {
            res.put("id", userId);
            empty = new String[0];
        }
        for (String key : empty) {
            res.put(key, "");
        }
        return res;
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setLatitude(float latitude) {
            values.put("latitude", latitude);
        }

        public void setLongitude(float longitude) {
            values.put("longitude", longitude);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
