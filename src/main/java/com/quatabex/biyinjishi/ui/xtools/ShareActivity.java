/*
 * Share panel with four platform buttons. It passes the title, content, URL and image URL from the
 * launching intent to ShareSDK. onCreate reads the extras, sets a translucent status bar on KitKat
 * and later, wires the buttons, and reads cached "Lat" and "Lon" coordinates. share builds one
 * ShareParams for every platform, picks the platform by index, attaches a ShareListener, and then
 * closes the panel.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;

/**
 * 点击更多弹出菜单
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String imageUrl;

    private String imagePath;

    private Bitmap thumbnail;
    private float latitude;
    private float longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        readIntentExtras();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat is API 19, the first level to offer the translucent status flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.qq).setOnClickListener(this);
        findViewById(R.id.wechat).setOnClickListener(this);
        findViewById(R.id.moments).setOnClickListener(this);
        findViewById(R.id.weibo).setOnClickListener(this);

        try {
            // A missing or non-numeric cached value throws and is only printed, so coordinates
            // stay 0. If only the longitude fails, the parsed latitude is kept.
            latitude = Float.parseFloat(ACache.get().getAsString("Lat"));
            longitude = Float.parseFloat(ACache.get().getAsString("Lon"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void readIntentExtras() {
        shareTitle = getIntent().getStringExtra("title");
        shareContent = getIntent().getStringExtra("content");
        shareUrl = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imgUrl");
    }

    /**
     * 分享操作
     *
     * @param which - 要分享到的平台 0：qq， 1：微信好友， 2：微信朋友圈, 3：新浪微博
     */
    public void share(int which) {
        try {
            Platform platform = null;
            // All four intent extras are passed as they are, including nulls for missing extras.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(shareTitle);
            sp.setText(shareContent);
            sp.setImageUrl(imageUrl);
            sp.setSite("示例网");
            sp.setSiteUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);

            sp.setLatitude(latitude);
            sp.setLongitude(longitude);
            sp.setShareType(4);

            // For example, choosing 1 without the checked package installed shows a toast and
            // leaves platform null, so nothing is shared but the panel still closes. Any value
            // outside 0 to 3 falls back to Weibo, as 3 does.
            switch (which) {
                case 0:
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    break;
                case 1:
                    // The shared-to-app option is chosen only when the package named here is
                    // installed.
                    if (AppUtils.isInstallByread("com.tencent.mm")) {
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                    }
                    else {
                        ToastUtil.showLongToast("未安装微信");
                    }
                    break;
                case 2:
                    if (AppUtils.isInstallByread("com.tencent.mm")) {
                        platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    }
                    else {
                        ToastUtil.showLongToast("未安装微信");
                    }
                    break;
                case 3:
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    break;
                default:
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    break;
            }

            if (platform != null) {
                platform.setPlatformActionListener(new ShareListener(this));
                platform.share(sp);
            }

            // The panel closes right after platform.share is called, whether or not a platform was
            // chosen.
            onBackPressed();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The exit uses the quick fade-out animation and no enter animation.
        overridePendingTransition(0, R.anim.fade_out_quickly);
    }

    @Override
    public void onClick(View sourceView) {
        switch (sourceView.getId()) {
            case R.id.layout_back:
                onBackPressed();
                break;
            case R.id.qq:
                share(0);
                break;
            case R.id.wechat:
                share(1);
                break;
            case R.id.moments:
                share(2);
                break;
            case R.id.weibo:
                share(3);
                break;
        }
    }
}
