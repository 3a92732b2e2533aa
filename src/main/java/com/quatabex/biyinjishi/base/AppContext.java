/*
 * Application subclass that installs MultiDex and then, in onCreate, sets up debug mode, greenDAO
 * logging, the Baidu map SDK, SpCache storage, ShareSDK, the crash handler and the two Alibaba
 * SDKs, in that order. The base class onCreate runs last.
 */
package com.quatabex.biyinjishi.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;
import cn.tan.lib.base.BaseApplication;
import cn.tan.lib.util.SpCache;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.BaseAlibabaSDK;
import com.baidu.mapapi.SDKInitializer;

import de.greenrobot.dao.query.QueryBuilder;

public class AppContext extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, after super has attached the context, so classes in
        // secondary dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        boolean isDebug = true;
        initDebug(isDebug);
        // Turns off greenDAO's logging of SQL text and bound values for every QueryBuilder.
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;

        SDKInitializer.initialize(this);
        SpCache.init(this, "quatabex");

        ShareSDK.initSDK(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);

        initAlibabaSdk();

        super.onCreate();
    }

    public void initAlibabaSdk(){
        AlibabaSDK.asyncInit(this, new TaeInitCallback(this));
        BaseAlibabaSDK.asyncInit(this, new AlibabaInitCallback(this));
    }
}
