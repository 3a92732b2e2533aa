/*
 * Shows the logged-in user's shopping cart as an expandable list grouped by seller, built lazily
 * the first time the fragment becomes visible. Each later visible hint triggers a pull-to-refresh.
 * The cart request replies through handler, and bindCartModels rebuilds the seller headers, the
 * per-seller item lists and empty selection lists before expanding every group. Login and
 * deal-update events reload the cart, while count events only retitle it. When the user is not
 * logged in, an error page offers login instead.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.logging.util.AppLog;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.ShopCartModel;
import com.quatabex.biyinjishi.model.ShoppingCart;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车视图
 */
public class ShopCartFragment extends BaseFragment {

    private ExpandableListView cartListView;//购物车列表控件
    public PullToRefreshLayout refreshLayout;//下拉刷新控件

    /**
     * One header entry per seller, carrying only S_C and S_N.
     */
    List<ShoppingCart> sellerCarts = new ArrayList<>();//商家分组购物车
    Map<String, List<ShoppingCart>> cartsBySeller = new HashMap<>();//购物车列表

    /**
     * Reset to an empty list per seller on each bind, so earlier selections do not survive a
     * reload.
     */
    Map<String, List<ShoppingCart>> selectedBySeller = new HashMap<>();//选中购物车

    public boolean showBack = false;//是否显示返回按钮
    /**
     * While true, requestCart sends nothing; this class never sets it.
     */
    public boolean isLoading = false;//是否正在加载;

    public WeakHandler handler = new WeakHandler(new ShopCartMessageHandler(this));//消息handler
    String sellerCodeKey;//卖家编号
    /**
     * Set once initCartList has run; until then refreshLayout and cartListView are null.
     */
    private boolean hasLoaded = false;//是否已经加载
    ShopCartExpandableAdapter cartAdapter;//购物车列表适配器

    /**
     * Must run before bindCartModels, which uses cartAdapter and cartListView; setUserVisibleHint
     * calls it once.
     */
    public void initCartList() {
        actionBar("购物车");
        if (showBack) {
            actionBarWidget.setLeftButton("", new ShopCartBackClickListener(this)).setLeftButtonLeftIco(R.mipmap.ic_back);
        }
        cartListView = (ExpandableListView) getView(R.id.expandable_list_view);
        cartListView.setGroupIndicator(null);
        cartListView.setChildDivider(null);
        cartListView.setDivider(null);
        cartListView.setDividerHeight(0);
        cartListView.setOnGroupClickListener(new ShopCartGroupClickListener(this));
        refreshLayout = (PullToRefreshLayout) getView(R.id.pull_to_refresh);
        refreshLayout.setOnRefreshListener(new ShopCartRefreshListener(this));
        cartAdapter = new ShopCartExpandableAdapter(this);
        cartListView.setAdapter(cartAdapter);
    }

    ShoppingCart tempCart;
    ShoppingCart lastCart;
    int lastPosition;

    //显示购物车数量
    public void updateTitle(int size) {
        if (size > 0) {
            actionBarWidget.setTitle("购物车(" + size + ")");
        } else {
            actionBarWidget.setTitle("购物车");
        }
        getEmptyLayout().JudgeEmpty(size, R.mipmap.search_empty_ico, "暂无产品", "到产品列表看看", new ShopCartEmptyNavListener(this));
    }

    //购物车加载成功后,装填列表
    public void bindCartModels(List<ShopCartModel> models) {
        try {
            sellerCarts.clear();
            cartsBySeller.clear();
            selectedBySeller.clear();
            int cartCount = 0;
            // Each model is one seller: C becomes the key and header code, N the header name, and
            // DTable the JSON array of its items.
            for (int i = 0; i < models.size(); i++) {
                ShopCartModel model = models.get(i);
                ShoppingCart tempCart = new ShoppingCart();
                tempCart.S_C=model.C;
                tempCart.S_N=model.N;
                sellerCarts.add(tempCart);
                List<ShoppingCart> list = JSON.parseArray(model.DTable, ShoppingCart.class);
                // The title counts items across sellers: two sellers with 3 and 1 items show
                // 购物车(4).
                cartCount += list.size();
                cartsBySeller.put(model.C, list);
                selectedBySeller.put(model.C, new ArrayList<ShoppingCart>());
            }
            updateTitle(cartCount);
            cartAdapter.notifyDataSetChanged();
            for (int i = 0; i < cartsBySeller.size(); i++) {
                cartListView.expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载购物车,如果已经登录,请求数据,否则显示空白页
    public void loadCartIfLoggedIn() {
        if (ApiClient.getInstance().isLoggedIn(context)) {
            requestCart();
        } else {
            getEmptyLayout().showError(false, R.mipmap.my_order_ico_no, getString(R.string.string_mycart_hint), getString(R.string.string_immediately_login), new ShopCartLoginEmptyListener(this));
        }
    }

    //请求购物车
    public void requestCart() {
        if (!isLoading) {
            ApiClient.getInstance().getShopCart(context, handler, "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUserEvent(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, R.layout.fragment_cart_create);
        return view;
    }

    //接收事件
    public void onEventMainThread(PostedEvent event) {
        if (event.getEvent("EventLoginSuccess")) {
            try {
                loadCartIfLoggedIn();
            } catch (Exception e) {
                AppLog.log("ShopCartFragment onEventMainThread" + e);
            }
        } else if (event.getEvent("EventShopCartCount")) {
            try {
                // A missing or non-Integer count throws here and is only logged.
                int count = (int) event.get("count");
                updateTitle(count);
            } catch (Exception e) {
                AppLog.log("ShopCartFragment EventShopCartCount" + e);
            }
        } else if (event.getEvent("EventDealsUpdate")) {
            try {
                loadCartIfLoggedIn();
            } catch (Exception e) {
                AppLog.log("ShopCartFragment onEventMainThread" + e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end and page-start calls pair up for Umeng page statistics under the same name.
        MobclickAgent.onPageEnd("ShopCartFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShopCartFragment");
    }

    //首次可见的时候,加载列表,如果可见,并且已经加载过,更新数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible guards against building views before the fragment's view exists.
        if (isVisible() && isVisibleToUser && !hasLoaded) {
            initCartList();
            hasLoaded = true;
        }
        // On first display this runs too, right after initCartList, so the cart refreshes every
        // time the page is shown.
        if (isVisibleToUser && hasLoaded) {
            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
