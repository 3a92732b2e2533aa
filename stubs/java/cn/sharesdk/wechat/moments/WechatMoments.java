package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WechatMoments platform (ShareSDK is not served): its name, by which
 * ShareSDK.getPlatform hands out the stand-in platform.
 */
public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
