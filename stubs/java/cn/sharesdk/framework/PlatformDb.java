package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's store of a platform's sign-in (ShareSDK is not served).
 */
public class PlatformDb {

    String userId;
    String token;
    long expiresIn;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /** Seconds. */
    public long getExpiresIn() {
        return expiresIn;
    }
}
