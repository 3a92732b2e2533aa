/*
 * Receives ShareSDK third-party login results for LoginActivity and forwards them. QQ and WeChat
 * results are copied field by field from the result map and sent, together with the platform's
 * stored token data, to ApiClient, with activity.handler taking the reply. The Sina Weibo result
 * is only shown as a JSON toast. Each branch prepares a Looper on the calling thread before its UI
 * work and then runs it, and an exception in any branch dismisses the progress dialog.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.tan.lib.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.base.ApiClient;

import java.util.HashMap;

class ThirdPartyLoginListener implements PlatformActionListener {
    final LoginActivity activity;
    final String platformName;

    /**
     * platformName picks the branch in onComplete; a name that matches none of the three leaves
     * onComplete doing nothing.
     */
    ThirdPartyLoginListener(LoginActivity activity, String platformName){
        this.activity = activity;
        this.platformName = platformName;
    }
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (platformName.equals(QQ.NAME)) {
            // A missing key makes get return null and toString throw, so the whole QQ login stops
            // in the catch with the dialog dismissed.
            try{
                String nickname,figureurl,figureurl_1,figureurl_2,figureurl_qq_1,figureurl_qq_2,gender,is_yellow_vip,vip,yellow_vip_level,level,is_yellow_year_vip,token;
                nickname=res.get("nickname").toString();//昵称
                figureurl=res.get("figureurl").toString();
                figureurl_1=res.get("figureurl_1").toString();
                figureurl_2=res.get("figureurl_2").toString();
                figureurl_qq_1=res.get("figureurl_qq_1").toString();
                figureurl_qq_2=res.get("figureurl_qq_2").toString();
                gender= res.get("gender").toString();
                is_yellow_vip= res.get("is_yellow_vip").toString();
                vip= res.get("vip").toString();
                yellow_vip_level= res.get("yellow_vip_level").toString();
                level= res.get("level").toString();
                is_yellow_year_vip= res.get("is_yellow_year_vip").toString();
                // Token, expiry and user ID come from platform.getDb() rather than from res.
                token=platform.getDb().getToken();
                long expiresIn=platform.getDb().getExpiresIn();
                String userId=platform.getDb().getUserId();
                //在子线程中执行需要调用Looper.prepare()
                Looper.prepare();
                ApiClient.getInstance().loginWithQQInfo(activity.context,activity.handler,nickname,figureurl,figureurl_1,figureurl_2,figureurl_qq_1,figureurl_qq_2,gender,is_yellow_vip,vip,yellow_vip_level,level,is_yellow_year_vip, token, expiresIn,userId);

                // Nothing made during the login call lives on this thread's Looper, so it quits at
                // once and loop() returns after serving the messages already queued.
                Looper.myLooper().quitSafely();
                Looper.loop();

            }catch (Exception e){
                activity.dismissProgressDialog();
                e.printStackTrace();
            }

        } else if (platformName.equals(Wechat.NAME)) {
            try {
                String openid,
                        nickname,
                        sex,
                        province,
                        city,
                        country,
                        headimgurl,
                        privilege,
                        unionid,
                        token;
                openid = res.get("openid").toString();
                nickname = res.get("nickname").toString();
                sex=res.get("sex").toString();
                province=res.get("province").toString();
                city = res.get("city").toString();
                country = res.get("country").toString();
                headimgurl = res.get("headimgurl").toString();
                privilege= res.get("privilege").toString();
                unionid = res.get("unionid").toString();
                // The language value is not kept, but a missing language key still throws and
                // stops the WeChat login.
                res.get("language").toString();
                long expiresTime = platform.getDb().getExpiresIn();
                token = platform.getDb().getToken();
                //在子线程中执行需要调用Looper.prepare()
                Looper.prepare();
                // The WeChat expiry comes from getExpiresIn, the same source as the QQ branch's
                // expiresIn.
                ApiClient.getInstance().loginWithWechatInfo(activity.context,activity.handler,openid, nickname, sex, province, city, country,headimgurl, privilege,unionid,  token, expiresTime, "", "");
                // The login's progress dialog was made on this thread: loop() serves it until its
                // dismissal quits the Looper (WxLoginDismissListener).
                Looper.loop();
            } catch (Exception e) {
                activity.dismissProgressDialog();
                e.printStackTrace();
            }
        } else if(platformName.equals(SinaWeibo.NAME)){
            try {
                // The Weibo result is never sent to the server; the raw map is shown as JSON and
                // the dialog is closed.
                Looper.prepare();
                ToastUtil.showToast(JSON.toJSON(res));
                activity.dismissProgressDialog();
                // quitSafely before loop makes loop serve only the messages already queued and
                // then return, so this callback does not block.
                Looper.myLooper().quitSafely();
                Looper.loop();
            }catch (Exception e){
                activity.dismissProgressDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * 第三方登录取消的时候执行此方法
     */
    @Override
    public void onCancel(Platform platform, int action) {
        // Cancel and error both close the progress dialog first, so the login screen is usable
        // again.
        activity.dismissProgressDialog();
        ToastUtil.showLongToast("取消登陆");
    }
    /**
     * 第三方登录失败的时候执行此方法
     */
    @Override
    public void onError(Platform platform, int action, Throwable error) {
        // The Throwable is neither shown nor logged; the user sees only a generic toast.
        activity.dismissProgressDialog();
        ToastUtil.showLongToast("登陆失败");
    }
}
