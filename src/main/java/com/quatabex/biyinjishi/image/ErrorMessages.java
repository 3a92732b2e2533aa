/*
 * Maps result codes and marker strings to user-facing messages through one lazily built singleton.
 * getInstance must be called before either getMessage, since it also fills the shared static map.
 */
package com.quatabex.biyinjishi.image;

import cn.tan.lib.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误提示管理类
 */

public class ErrorMessages {
    private static ErrorMessages instance = null;
    public static final String CODE_NET_FAILED = "0";
    public static final String KEY_HTTP_ERROR = "http_error";
    public static final String CODE_BUSINESS_FAILED = "3";
    public static final String CODE_RESULT_1 = "1";
    public static final String CODE_RESULT_2 = "2";
    private static Map<String, String> messages = null;

    /**
     * Synchronized so that concurrent first calls build the instance and the map only once.
     */
    public static synchronized ErrorMessages getInstance() {
        if (instance == null) {
            instance = new ErrorMessages();
        }
        if (null == messages) {
            messages = new HashMap<>();
            instance.loadMessages();
        }
        return instance;
    }

    private void loadMessages() {
        messages.put(CODE_NET_FAILED, "网络连接失败,请检查重试");
        messages.put(KEY_HTTP_ERROR, "请求异常");
        messages.put(CODE_BUSINESS_FAILED, "业务执行失败");
        messages.put("http_url_error", "URL地址错误");
        messages.put("net_no_connect", "网络异常,请检查重试");
    }

    public String getMessage(int code, String defMsg) {
        // The int is matched as text, e.g. 3 becomes "3" and finds the business-failure message.
        if (messages.containsKey(code + "")) {
            return messages.get(code + "");
        }
        return defMsg;
    }

    public String getMessage(String code) {

        if (messages.containsKey(code)) {
            return messages.get(code);
        }

        // Unknown non-empty codes are returned unchanged, so a server message passes through as
        // is; an empty code gives a generic data-error text.
        if (StringUtils.isEmpty(code)) {
            return "数据异常";
        } else {
            return code;
        }
    }
}
