package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's SinaWeibo platform (ShareSDK is not served): its name, by which
 * ShareSDK.getPlatform hands out the stand-in platform.
 */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
