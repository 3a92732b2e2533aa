package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.tan.lib.util.ACache;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.ui.MainActivity;

import backend.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H2 log in, H3 log in through QQ or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        Jobs.startServer();
    }

    @After
    public void forgetIdentity() {
        System.clearProperty(Platform.USER_SETTING);
    }

    /** The "my" tab's user row asks for a login while nobody is logged in. */
    private static LoginActivity openLogin() {
        Jobs.chooseCityAt("116.40", "39.90");
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        main.findViewById(R.id.rb_main_my).performClick();
        Jobs.settle();
        main.findViewById(R.id.my_user_layout).performClick();
        return Jobs.openNext(main);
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
        Jobs.waitUntil(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9001", ACache.get(login).getAsString("UID"));
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        type(login, "", Jobs.PASSWORD);
        assertEquals("登陆帐号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, Jobs.PHONE, "");
        assertEquals("登陆密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, Jobs.PHONE, "654321");
        Jobs.waitUntil(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ACache.get(login).getAsString("UID"));
    }

    /** QQ's sign-in gives its open id, and the server makes a user of it; WeChat needs its app. */
    @Test
    public void qqAndWechatLogInAsTheirOwnUsers() {
        LoginActivity login = openLogin();
        System.setProperty(Platform.USER_SETTING, "qq-openid-1,小Q");
        login.findViewById(R.id.button_QQ).performClick();
        Jobs.waitUntil(login::isFinishing);
        String qqUser = ACache.get(login).getAsString("UID");
        assertEquals("小Q", Store.find("users", "X_QQ", "qq-openid-1").getString("NickName"));
        assertEquals(qqUser, Store.find("users", "X_QQ", "qq-openid-1").getString("UID"));

        ApiClient.getInstance().logout(login);
        login = Jobs.openNext(login);
        login.findViewById(R.id.button_wechat).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(wechat);
        System.setProperty(Platform.USER_SETTING, "wx-openid-1,小W");
        login.findViewById(R.id.button_wechat).performClick();
        Jobs.waitUntil(login::isFinishing);
        assertEquals(Store.find("users", "X_WX", "wx-openid-1").getString("UID"), ACache.get(login).getAsString("UID"));
        assertTrue(!qqUser.equals(ACache.get(login).getAsString("UID")));
    }
}
