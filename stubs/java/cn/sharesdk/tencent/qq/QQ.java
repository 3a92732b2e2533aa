package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (ShareSDK is not served): its name, by which
 * ShareSDK.getPlatform hands out the stand-in platform.
 */
public class QQ {

    public static final String NAME = "QQ";
}
