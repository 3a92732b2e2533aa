/*
 * Shows the user's delivery addresses in a pull-to-refresh list. onCreate shows the loading state,
 * reads extras and builds the views, then requests the first page of pageSize items from
 * ApiClient. AddressListHandler handles the replies and AddressPullRefreshListener handles the
 * pulls, and both share the paging fields declared here. An EventRefreshAddress event, which the
 * address editor posts when it closes, triggers an automatic refresh.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

public class ShoppingAddressActivity extends BaseActivity {

    /**
     * Created empty in initView; nothing in this class adds rows to it.
     */
    AddressListAdapter adapter;
    private ListView listView;
    public PullToRefreshLayout refreshLayout; // 刷新
    public UserDeliveryAddresses selectedAddress; // 选取的地址

    // 页面类型
    public int type;
    // 选择模式
    public int selectMode;

    // 传入页大小
    public int pageSize = 20;
    // 传入页数
    public int pageNo = 1;
    // 总数据
    public int totalPages = 0;
    // true for the first load and a refresh (the page replaces the list), false for load-more
    public boolean loadingMore = true;
    // 已经加载的数量
    public int totalRecords = 0;

    public void loadExtras() {
        type = getIntent().getIntExtra("type", 0);
        // Null when no address was passed in.
        selectedAddress = (UserDeliveryAddresses) getIntent().getSerializableExtra("userDeliveryAddresses");
    }

    @Override
    public void initData() {
        // Uses the current pageSize and pageNo, so with the defaults it fetches page 1 of 20
        // addresses.
        ApiClient.getInstance().getAddressList(context, handler, pageSize, pageNo);
    }

    public WeakHandler handler = new WeakHandler(new AddressListHandler(this));

    @Override
    public void initView() {
        // The new-address button opens the editor with no address and type 3, which the editor
        // treats as an add.
        actionBar("收货地址").setRightButton("新增",  new ActionBarWidget.OnButtonClickListener() {
            @Override
            public void onClick(View view) {

                // 添加新收货地址
                Navigator.openShopAddressEditor(context, null, 3);
            }
        });

        // Type defaults to 0, so selectMode becomes 1 unless type 1 was passed, in which case it
        // keeps its default of 0.
        if (type != 1) {
            selectMode = 1;
        }

        listView = (ListView) getView(R.id.list);
        adapter = new AddressListAdapter(this, context, new ArrayList<UserDeliveryAddresses>());
        listView.setAdapter(adapter);

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new AddressPullRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUserEvent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);

        loadingStart();

        loadExtras();

        initView();

        initData();
    }

    /**
     * 接收消息
     */
    public void onEventMainThread(PostedEvent event) {
        // The null check covers events delivered before initView has assigned refreshLayout.
        if (event.getEvent("EventRefreshAddress")) {
            // 刷新收货地址列表
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
