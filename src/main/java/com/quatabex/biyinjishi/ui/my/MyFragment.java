/*
 * Shows the signed-in user's profile summary and a menu of account screens. Views are looked up
 * and data requested only once, on the first setUserVisibleHint call that finds the fragment
 * visible; until then refreshLayout and the text views are null. Profile data follows one path:
 * loadData asks BaseApiService for the user, the reply arrives on handler, and
 * MyFragmentHandlerCallback calls refreshUserInfo, which reads the cached UserInfo through ACache.
 * Pull-to-refresh and the login or user-data events re-run that same path.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.EmptyLayout;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.IntentUtil;

import com.umeng.analytics.MobclickAgent;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.BaseApiService;
import com.quatabex.biyinjishi.common.TaobaoTradeHelper;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserInfo;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Closed straight away when logged out; otherwise it stays up until MyFragmentHandlerCallback
     * closes it after the first reply.
     */
    EmptyLayout emptyLayout;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView levelView;
    private TextView productFavoriteView;
    private TextView sellerFavoriteView;
    private TextView sellerConsumeView;
    /**
     * Public so the refresh listener and the handler callback can stop its spinner; it is null
     * until initViews runs.
     */
    public PullToRefreshLayout refreshLayout;

    /**
     * Replies from BaseApiService.loadUserInfo arrive here and are passed to
     * MyFragmentHandlerCallback.
     */
    public WeakHandler handler = new WeakHandler(new MyFragmentHandlerCallback(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUserEvent(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives posted events on the main thread, following EventBus's naming convention;
     * PersonalInfoHandlerCallback posts EventUpdateUserData after an avatar change. Either event
     * starts a pull-to-refresh, which ends in loadData.
     */
    public void onEventMainThread(PostedEvent event) {
        if (event.getEvent("EventLoginSuccess") || event.getEvent("EventUpdateUserData")) {
            // The null check covers events that arrive before the fragment was first shown, when
            // initViews has not run yet. Such events are dropped, and the first showing loads data
            // anyway.
            if (refreshLayout != null)
                refreshLayout.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.fragment_my);
    }

    /**
     * Looks up each view once and routes every menu row and the avatar to onClick.
     */
    public void initViews() {
        actionBar("我的");
        emptyLayout = (EmptyLayout) getView(R.id.error_layout);
        // Logged out there is nothing to load, so the empty layout is hidden at once; logged in,
        // it stays until a reply arrives.
        if (!BaseApiService.getInstance().isLoggedIn(context))
            emptyLayout.closeLayout();
        avatarView = (ImageView) getView(R.id.my_avatar);
        nicknameView = (TextView) getView(R.id.my_nickname);
        levelView = (TextView) getView(R.id.my_level_tv);
        productFavoriteView = (TextView) getView(R.id.my_like_product_tv);
        sellerFavoriteView = (TextView) getView(R.id.my_like_store_tv);
        sellerConsumeView = (TextView) getView(R.id.my_store_browser);
        getView(R.id.my_like_product).setOnClickListener(this);
        getView(R.id.my_setting).setOnClickListener(this);
        getView(R.id.my_user_layout).setOnClickListener(this);
        getView(R.id.my_like_store).setOnClickListener(this);
        getView(R.id.my_store_browser_continer).setOnClickListener(this);
        getView(R.id.my_mine_offer).setOnClickListener(this);
        getView(R.id.my_my_level_continer).setOnClickListener(this);
        getView(R.id.my_menu_order).setOnClickListener(this);
        getView(R.id.my_menu_feedback).setOnClickListener(this);
        getView(R.id.my_menu_tousu_continer).setOnClickListener(this);
        getView(R.id.my_menu_share_continer).setOnClickListener(this);
        getView(R.id.my_menu_rate).setOnClickListener(this);
        getView(R.id.my_evaluate).setOnClickListener(this);
        getView(R.id.my_order).setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // Assigned last; onEventMainThread treats a non-null refreshLayout as the sign that the
        // views are ready.
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MyFragmentRefreshListener(this));
    }

    public void loadData() {
        // Logged out, no request is made, so the spinner must be stopped here or a pull-to-refresh
        // would never end.
        if (BaseApiService.getInstance().isLoggedIn(context))
            BaseApiService.getInstance().loadUserInfo(context, handler);
        else
            refreshLayout.finishLoading();
    }

    private UserInfo userInfo;
    private String userId;

    /**
     * Works only from the ACache entries, with no request of its own. It is called once after
     * setup and again by MyFragmentHandlerCallback on code 71.
     */
    public void refreshUserInfo() {
        userInfo = (UserInfo) ACache.get(context).getAsObject("UserInfo");
        userId = ACache.get(context).getAsString("UID");
        // Both conditions matter: the views exist only once dataLoaded is set, and a missing cache
        // entry means no profile is stored. In that case the name line shows the login or register
        // prompt, and the other fields keep their previous text.
        if (userInfo != null && dataLoaded) {
            nicknameView.setText(userInfo.NickName);
            // Appending "" turns each value into a String so setText shows it as text; an int
            // passed to setText(int) would instead be looked up as a resource id. A null
            // GradeLevelName shows as the text null.
            levelView.setText(userInfo.GradeLevelName + "");
            productFavoriteView.setText(userInfo.ExtCollectProductInFavoriteCount + "");
            sellerFavoriteView.setText(userInfo.ExtCollectSellerInFavoriteCount + "");
            sellerConsumeView.setText(userInfo.ExtCollectSellerInConsumeCount + "");
            ImageLoaderUtil.getInstance().displayImageRound(context, userInfo.UserHeadImgURL, avatarView, R.mipmap.pic_def_user);
        } else {
            nicknameView.setText("登陆/注册");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the view is attached, so earlier hints are skipped;
        // dataLoaded makes the setup run only once.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            loadingComplete();
            initViews();
            // initViews must come first because loadData calls refreshLayout when logged out.
            loadData();
            // dataLoaded is set before refreshUserInfo so the cached profile shows at once. The
            // server reply later calls refreshUserInfo again through the handler.
            dataLoaded = true;
            refreshUserInfo();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private boolean dataLoaded = false;


    @Override
    public void onClick(View v) {
        // Every entry except share, rate, settings and the order list goes through checkLogin
        // first and opens its screen only when that returns true.
        switch (v.getId()) {
            case R.id.my_avatar:
                // 仅检查登录
                if (BaseApiService.getInstance().checkLogin(context)) {

                }
                break;
            case R.id.my_user_layout:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openPersonalInfo(context);
                break;
            // The four list entries share one screen opener and differ only in the int they pass:
            // 3, 0, 1 and 2.
            case R.id.my_like_product:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openFavoriteBoughtBrowseSellers(context, 3);
                break;
            case R.id.my_like_store:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openFavoriteBoughtBrowseSellers(context, 0);
                break;
            case R.id.my_store_browser_continer:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openFavoriteBoughtBrowseSellers(context, 1);
                break;
            case R.id.my_mine_offer:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openFavoriteBoughtBrowseSellers(context, 2);
                break;
            case R.id.my_my_level_continer:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openMyLevel(context);
                break;
            case R.id.my_menu_order:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openMyDeals(context);
                break;
            case R.id.my_menu_feedback:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openFeedback(context);
                break;
            case R.id.my_menu_tousu_continer:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openComplaintsMerchant(context);
                break;
            case R.id.my_menu_share_continer:
                // The title and body come from string resources; the download and logo addresses
                // are fixed in the code.
                Navigator.openShare(context,
                        getResources().getString(R.string.share_title),
                        getResources().getString(R.string.share_content),
                        "http://www.shop.example/xtools/appdownload",
                        "http://res.shop.example/img/s_v1/com/oth/share_logo.png");
                break;
            case R.id.my_menu_rate:
                IntentUtil.showAppScore(context);
                break;
            case R.id.my_setting:
                Navigator.openSetting(context);
                break;
            case R.id.my_evaluate:
                if (BaseApiService.getInstance().checkLogin(context))
                    Navigator.openMyReview(context);
                break;
            case R.id.my_order:
                // Hands off to TaobaoTradeHelper with no login check here.
                TaobaoTradeHelper.showMyOrders(context);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPageStart in onResume and onPageEnd in onPause use the same page name, so each visible
        // span is recorded as one page view.
        MobclickAgent.onPageEnd("MyFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyFragment");
    }
}
