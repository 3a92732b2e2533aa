package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (ShareSDK is not served): its name, by which
 * ShareSDK.getPlatform hands out the stand-in platform.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
