package com.quatabex.biyinjishi.location;

import cn.tan.lib.util.MD5Util;

/**
 * Turns a password into the form the app sends and the server stores and compares: the MD5 of its
 * UTF-8 bytes as 32 lower-case hex digits (MD5Util.md532, the digest the app already uses for the
 * SecretKey). The plain password never leaves the device.
 */
public class PasswordEncryptor {
    public static String encrypt(String password) {
        return MD5Util.md532(password);
    }
}
