/*
 * String constants: two slash-separated request paths, then ten short key names.
 */
package com.quatabex.biyinjishi.common;

public class StorageKeys {

    public static final String sysTokenApi = "SYS/SysTokenGet";
    public static final String zoneCityPositioningApi = "PCD/ZoneCityPositioning";

    /**
     * Key values are plain strings; code reading a value back must use the same constant that
     * wrote it.
     */
    public static final String firstStartKey = "FirstStart";
    public static final String searchHistoryKey = "SearchHistoryKey";
    public static final String latitudeKey = "Lat";
    public static final String longitudeKey = "Lon";
    public static final String uidKey = "UID";
    public static final String loginTypeKey = "LOGINTYPE";
    public static final String userTokenKey = "UserToken";
    public static final String userInfoKey = "UserInfo";
    public static final String servicePhoneKey = "YinTePhone";
    public static final String startAdvKey = "StartAdv";
}
