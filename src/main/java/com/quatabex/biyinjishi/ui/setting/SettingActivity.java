/*
 * Settings screen that shows the image cache size, offers logout and several informational
 * entries, and starts the update check. initView looks up views, sets up the logout entry and
 * prebuilds the exit and cache dialogs; initData writes the current cache size into its label. Row
 * clicks reach onClick(View), which dispatches on the view id to navigation, toasts, clearing the
 * cache or the update fragment.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;

public class SettingActivity extends BaseActivity {

    private TextView cacheSizeText, logoutButton;
    private AlertDialog cacheDialog;
    /**
     * Package-visible because ShowUpdateClickListener shows it when the logout view is clicked.
     */
    AlertDialog exitDialog;
    private TextView aboutText;

    @Override
    public void initData() {
        cacheSizeText.setText(ImageLoaderUtil.getInstance().getImageCacheSize(context));
    }

    @Override
    public void initView() {

        actionBar("设置").setTitleLine(false);
        cacheSizeText = (TextView) getView(R.id.cacheSize);
        logoutButton = (TextView) getView(R.id.logout);
        // The listener shows exitDialog, so logging out always asks for confirmation first.
        logoutButton.setOnClickListener(new ShowUpdateClickListener(this));
        // The logout entry is visible only when ApiClient reports a logged-in user at the time the
        // view is set up.
        if (ApiClient.getInstance().isLogin(context)) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }

        exitDialog = new AlertDialog.Builder(context, R.style.MyDialog)
                .setMessage("确认退出吗？")
                .setTitle("提示")
                .setPositiveButton("确认", new ExitConfirmListener(this))
                .setNegativeButton("取消", new ExitCancelListener(this))
                .create();
        cacheDialog = new AlertDialog.Builder(context, R.style.MyDialog)
                .setMessage("确认清除缓存吗？")
                .setTitle("提示")
                .setPositiveButton("确认", new CacheConfirmListener(this))
                .setNegativeButton("取消", new CacheCancelListener(this))
                .create();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutText:
                Navigator.openAbout(context);
                break;
            case R.id.clearCache:
                // Clears the cache at once, then re-reads the size through initData so the label
                // shows the new value.
                ImageLoaderUtil.getInstance().clearImageCache();
                initData();
                break;
            case R.id.rightText:
                ToastUtil.showLongToast("版权啊");
                break;
            case R.id.welNav:
                // Passes welcome mode 1, a value distinct from the 0 and 2 that SplashNavigator
                // uses.
                Navigator.openWelcome(context, 1);
                break;
            case R.id.proAgreeText:
                ToastUtil.showLongToast("协议啊");
                break;
            case R.id.helpText:
                ToastUtil.showLongToast("帮助啊");
                break;
            case R.id.versionUpLayout:
                // Passing true makes UpdateDialog toast when the installed version is already
                // current; a new fragment is created for each check.
                new UpdateDialog(true).show(getSupportFragmentManager(), "CheckUpdate");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must run before initData, because initData writes into cacheSizeText, which
        // initView assigns.
        initView();
        initData();
    }
}
