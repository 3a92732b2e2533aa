package com.taobao.tae.sdk.constant;

/**
 * Stand-in for the trade SDK's result codes (the Alibaba/Taobao trade SDK is not served): the user's cancel, and the answer of
 * the stand-in trade pages, which take no payment.
 */
public class ResultCode {

    public static final ResultCode USER_CANCEL = new ResultCode(1, "用户取消");
    public static final ResultCode NOT_PAID = new ResultCode(2, "未支付");

    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
