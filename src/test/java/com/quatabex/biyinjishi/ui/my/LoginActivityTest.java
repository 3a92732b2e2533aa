/*
 * Exercises the login screen: typed account and password first, then sign-in through the ShareSDK
 * platforms. The system property Platform.USER_SETTING supplies the identity a platform sign-in
 * returns, in the form "openid,nickname"; with it unset, the QQ sign-in fails. Success is detected
 * by polling the latest toast, then checking the UID cached in ACache and the user rows in the
 * backend Store.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.tan.lib.util.ACache;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.MainActivity;

import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in, log in through QQ or WeChat. */
public class LoginActivityTest extends JobTest {

    /**
     * System properties outlive a single test, so clearing this one keeps a later test from
     * signing in with a leftover identity.
     */
    @After
    public void forgetIdentity() {
        System.clearProperty(Platform.USER_SETTING);
    }

    private static LoginActivity openLogin() {
        Activity host = Jobs.host();
        Navigator.openLogin(host);
        return Jobs.openNext(host);
    }

    /** With no main screen below, a login opens it. */
    private static void waitForLogin(LoginActivity login) {
        // The success toast can arrive on a later main-loop pass, so it is polled. MainActivity
        // must then be the next started activity, because nothing lies beneath this login screen.
        Jobs.waitUntil(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sign-in callback's thread ends once the login is done. */
    private static void waitForSignInThreadEnd(String platform) {
        // The platform callback runs on a thread named "ShareSDK-" plus the platform name; waiting
        // until no such thread is alive keeps it from overlapping the next step.
        Jobs.waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("ShareSDK-" + platform)));
    }

    private static void type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.editText_account)).setText(account);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void accountAndPasswordLogInAndReturnToMain() {
        LoginActivity login = openLogin();
        type(login, Jobs.PHONE, Jobs.PASSWORD);
        waitForLogin(login);
        // UID 9001 belongs to Jobs.PHONE in the Store, and a successful login leaves it in ACache.
        assertEquals("9001", ACache.get(login).getAsString("UID"));
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        // Empty fields are refused locally, before any request, so each toast can be read right
        // after the click.
        type(login, "", Jobs.PASSWORD);
        assertEquals("登陆帐号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, Jobs.PHONE, "");
        assertEquals("登陆密码不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong password passes the local checks and goes to the server, whose refusal arrives
        // later; ACache must still hold no UID afterwards.
        type(login, Jobs.PHONE, "654321");
        Jobs.waitUntil(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ACache.get(login).getAsString("UID"));
    }

    /**
     * QQ's sign-in gives its open id, and the server makes a user of it; WeChat needs its app;
     * Weibo only shows what it got; a failed sign-in says so.
     */
    @Test
    public void qqAndWechatLogInAsTheirOwnUsers() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.button_QQ).performClick();
        // With no USER_SETTING set, the QQ sign-in fails and the screen reports the failure.
        Jobs.waitUntil(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty(Platform.USER_SETTING, "qq-openid-1,小Q");
        login.findViewById(R.id.button_QQ).performClick();
        waitForLogin(login);
        waitForSignInThreadEnd(QQ.NAME);
        String qqUser = ACache.get(login).getAsString("UID");
        assertEquals("小Q", Store.find("users", "X_QQ", "qq-openid-1").getString("NickName"));
        // The server created a user row keyed by the open id and named after the nickname, and
        // that row's UID is the one the app cached.
        assertEquals(qqUser, Store.find("users", "X_QQ", "qq-openid-1").getString("UID"));

        ApiClient.getInstance().logout(login);
        // After logout, the next screen started from the old login screen is taken as the fresh
        // login screen.
        login = Jobs.openNext(login);
        login.findViewById(R.id.button_wechat).performClick();
        // Robolectric's package manager starts without the WeChat package, so the button refuses
        // until the package is installed below.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's package name is enough for the app's installed check
        // to pass.
        shadowOf(login.getPackageManager()).installPackage(wechat);
        System.setProperty(Platform.USER_SETTING, "wx-openid-1,小W");
        login.findViewById(R.id.button_wechat).performClick();
        waitForLogin(login);
        waitForSignInThreadEnd(Wechat.NAME);
        assertEquals(Store.find("users", "X_WX", "wx-openid-1").getString("UID"), ACache.get(login).getAsString("UID"));
        // Two different open ids must map to two distinct users.
        assertTrue(!qqUser.equals(ACache.get(login).getAsString("UID")));

        ApiClient.getInstance().logout(login);
        login = Jobs.openNext(login);
        System.setProperty(Platform.USER_SETTING, "wb-1,小B");
        login.findViewById(R.id.button_sina).performClick();
        // Weibo sign-in only shows a toast containing the nickname; String.valueOf turns a missing
        // toast into "null", so contains does not throw.
        Jobs.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("小B"));
        waitForSignInThreadEnd(SinaWeibo.NAME);
        assertEquals(null, ACache.get(login).getAsString("UID"));
    }
}
