package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's entry point (ShareSDK is not served; sign-in and share services are not
 * rebuilt): one stand-in Platform per name.
 */
public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    /** The stand-in needs no app key or registration. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
