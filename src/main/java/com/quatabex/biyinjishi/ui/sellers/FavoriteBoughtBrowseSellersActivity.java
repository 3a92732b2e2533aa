/*
 * One screen serves four lists chosen by the intent's type extra: 0 favourite sellers, 1 visited
 * sellers, 2 browsed sellers, 3 favourite products. setupActionBar reads type first, and initView
 * depends on it to pick the adapter, so the order of calls in onCreate matters. Types 0, 1 and 3
 * load pages from ApiClient with the shared handler. Type 2 reads up to 50 rows from the local
 * DBHelper table and fills the header itself. Edit mode, entered from the action-bar button, shows
 * a bottom bar with select-all and delete. Deletion goes to the server for types 0 and 3 and to
 * the local table for type 2.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ToastUtil;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.FavoriteAdapter;
import com.quatabex.biyinjishi.adapter.SellerSelectAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.UserProductInFavorite;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的商家
 */
public class FavoriteBoughtBrowseSellersActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private LinearLayout headerLayout;
    private View bottomBar;
    TextView headerText;
    private TextView selectedCountView;
    private TextView unitView;
    private ButtonCustom deleteButton;
    public PullToRefreshLayout refreshLayout;
    SellerSelectAdapter sellerAdapter;
    FavoriteAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_bought_browse_sellers);
        setupActionBar();
        initView();
        loadingStart();
        initData();
    }

    public void setupActionBar() {
        // type is set here, before initView runs. Until then it holds its field default of 0.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                actionBar("我收藏的商家");
                actionBarWidget.setRightButton("编辑", new FavoriteSellersButtonListener(this));
                break;
            // Type 1 gets no edit button.
            case 1:
                actionBar("光顾过的商家");
                break;
            case 2:
                actionBar("浏览过的商家");
                actionBarWidget.setRightButton("编辑", new BoughtSellersButtonListener(this));
                break;
            case 3:
                actionBar("我收藏的产品");
                actionBarWidget.setRightButton("编辑", new FavoriteProductsButtonListener(this));
                break;
        }
    }

    /**
     * hasInEditMode is the current state, not the wanted one. true leaves edit mode: selection is
     * turned off, the button reads 编辑 and the bottom bar is hidden. false enters edit mode. With
     * an empty adapter nothing changes and a toast is shown. Type 1 falls through both branches
     * and does nothing.
     */
    public void setEditMode(boolean hasInEditMode) {
        if (type == 0 || type == 2) {
            if (sellerAdapter.getCount() > 0) {
                sellerAdapter.setSelectable(!hasInEditMode);
                actionBarWidget.setRightButtonTxt(hasInEditMode ? "编辑" : "取消");
                bottomBar.setVisibility(hasInEditMode ? View.GONE : View.VISIBLE);
            } else {
                ToastUtil.showLongToast("没有更多数据可以编辑");
            }
        } else if (type == 3) {
            if (productAdapter.getCount() > 0) {
                productAdapter.setEditMode(!hasInEditMode);
                actionBarWidget.setRightButtonTxt(hasInEditMode ? "编辑" : "取消");
                bottomBar.setVisibility(hasInEditMode ? View.GONE : View.VISIBLE);
            } else {
                ToastUtil.showLongToast("没有更多数据可以编辑");
            }
        }
    }

    @Override
    public void initView() {
        listView = (ListView) getView(R.id.listview);

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundColor(Color.parseColor("#EFEFF4"));

        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextColor(getResources().getColor(R.color.notice_pink));
        headerText.setTextSize(12);
        headerText.setPadding(DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt);
        headerLayout.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.color_line));
        // This is a divider 1 pixel high beneath the header text.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        headerLayout.addView(line);

        // The header is added before setAdapter below, an order that ListView requires on older
        // Android versions.
        listView.addHeaderView(headerLayout);

        bottomBar = findViewById(R.id.bottom_layout);
        deleteButton = (ButtonCustom) bottomBar.findViewById(R.id.delete);
        unitView = (TextView) bottomBar.findViewById(R.id.unit);
        selectedCountView = (TextView) bottomBar.findViewById(R.id.selected_count);

        deleteButton.setOnClickListener(this);
        getView(R.id.select_all_btn).setOnClickListener(this);
        // The bar stays hidden until setEditMode enters edit mode.
        bottomBar.setVisibility(View.GONE);

        // Types below 3 use SellerSelectAdapter, which also receives type and the selected-count
        // view. Type 3 uses FavoriteAdapter. For a given type at most one adapter exists, so later
        // code that uses an adapter tests type first.
        if (type < 3) {
            sellerAdapter = new SellerSelectAdapter(context, new ArrayList<SellerSimple>(), type, selectedCountView);
            listView.setAdapter(sellerAdapter);
        } else if (type == 3) {
            productAdapter = new FavoriteAdapter(context, new ArrayList<UserProductInFavorite>(), selectedCountView);
            listView.setAdapter(productAdapter);
        }

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new FavoriteRefreshListener(this));

        deleteButton.setOnClickListener(this);

        // Seller types keep the layout's own texts; product mode relabels the delete button and
        // the unit.
        if (type == 3) {
            deleteButton.setText("删除产品");
            unitView.setText("个产品");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_btn:
                // Type 1 has no selection, so select-all does nothing for it.
                if (type == 0 || type == 2) {
                    sellerAdapter.toggleSelectAll();
                } else if (type == 3) {
                    productAdapter.toggleSelectAll();
                }
                break;
            case R.id.delete:
                switch (type) {
                    case 0:
                        if (sellerAdapter.selectedItems.size() > 0) {
                            // The selected seller codes go out in one request, joined with ';'.
                            // For example, codes 12 and 34 give "12;34".
                            String sellerCodes = joinSellerCodes(sellerAdapter.selectedItems, ";");
                            ApiClient.getInstance().deleteFavoriteSellers(context, handler, sellerCodes);
                        } else {
                            ToastUtil.showLongToast("您还没有选择哦");
                        }
                        break;
                    case 2:
                        if (sellerAdapter.selectedItems.size() > 0) {
                            // Browsed sellers exist only in the local table, so they are deleted
                            // there one row at a time, with no server call.
                            for (SellerSimple sellerSimple : sellerAdapter.selectedItems) {
                                DBHelper.getInstance().deleteSellerSimpleBySc(sellerSimple);
                            }
                            ToastUtil.showLongToast("删除成功");
                            // This leaves edit mode and runs before deleteSelected, while the
                            // adapter still holds items, so the count check inside setEditMode
                            // passes. If all 3 of 3 items were deleted first, the count would be 0
                            // and only a toast would show.
                            setEditMode(true);
                            sellerAdapter.deleteSelected();
                            // The header is rebuilt from the count that remains after deletion.
                            headerText.setText("已浏览" + sellerAdapter.getCount() + "个商家");
                            // 通知刷新用户数据
                            EventBus.getDefault().post(new PostedEvent().putEvent("EventUpdateUserData"));
                            // JudgeEmpty gets the remaining count, so an emptied list can switch
                            // to the empty state with its retry listener.
                            JudgeEmpty(sellerAdapter.getCount(), R.drawable.img_empty, "暂无商家", "到附近看看", new EmptyStoreRetryListener(this));
                        } else {
                            ToastUtil.showLongToast("您还没有选择哦");
                        }
                        break;
                    case 3:
                        if (productAdapter.selectedItems.size() > 0) {
                            List<Integer> pscIds = new ArrayList<>();
                            List<Integer> pcIds = new ArrayList<>();
                            // Each selected product is routed by PSC. When PSC is 1 its PCC goes
                            // to one list; otherwise its PC goes to the other. For example, {PSC
                            // 1, PCC 7} and {PSC 0, PC 9} give "7" and "9".
                            for (int i = 0; i < productAdapter.selectedItems.size(); i++) {
                                UserProductInFavorite item = productAdapter.selectedItems.get(i);
                                if (item.PSC == 1) {
                                    pscIds.add(item.PCC);
                                } else {
                                    pcIds.add(item.PC);
                                }
                            }
                            String productPc = joinIds(pcIds, ";");
                            String productPc2 = joinIds(pscIds, ";");
                            // Argument order: the string built from PCC values comes first, then
                            // the string built from PC values.
                            ApiClient.getInstance().deleteFavoriteProducts(context, handler, productPc2, productPc);
                        } else {
                            ToastUtil.showLongToast("您还没有选择哦");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Holds 0 until setupActionBar reads the intent.
     */
    public int type = 0;

    @Override
    public void initData() {
        switch (type) {
            case 0:
                ApiClient.getInstance().getFavoriteSellers(context, handler, pageSize, pageNumber);
                break;
            case 1:
                ApiClient.getInstance().getVisitedSellers(context, handler, pageSize, pageNumber);
                break;
            case 2:
                List<SellerSimple> list = DBHelper.getInstance().selectSellerSimple();
                List<SellerSimple> resultList = new ArrayList<SellerSimple>();
                // Only the first 50 rows are shown. 80 rows yield items 0 to 49; 30 rows are all
                // shown.
                if (list.size() > 50) {
                    for (int i = 0; i < 50; i++) {
                        resultList.add(list.get(i));
                    }
                } else {
                    resultList.addAll(list);
                }
                // editMode is passed as the adapter's mode flag. This class never assigns it after
                // its initializer of true.
                sellerAdapter.setData(resultList, editMode);
                // With totalPages fixed at 1, recordOfCount equals the number shown. For example,
                // 37 rows gives "已浏览37个商家", and it never goes above 50.
                totalPages = 1;
                itemCount = sellerAdapter.getCount();
                // Before JudgeEmpty, which would otherwise be closed again with the loading layer.
                loadingComplete();

                JudgeEmpty(sellerAdapter.getCount(), R.drawable.img_empty, "暂无商家", "到附近看看", new FavoriteSellersRetryListener(this));

                int recordOfCount = totalPages * itemCount;
                headerText.setText("已浏览" + recordOfCount + "个商家");
                // Type 2 sends no request, so the pull-to-refresh is finished here directly.
                refreshLayout.refreshFinish();
                break;
            case 3:
                ApiClient.getInstance().getFavoriteProducts(context, handler, pageSize, pageNumber);
                break;
        }
    }

    /**
     * Initializers run at construction, so the first initData asks for page 1 with 20 items.
     */
    private int pageSize = 20;
    int pageNumber = 1;
    int totalPages = 0;
    int itemCount = 0;
    boolean editMode = true;
    /**
     * The handler is created at field initialization around a callback given this activity, and it
     * is passed to every ApiClient call in this class.
     */
    public WeakHandler handler = new WeakHandler(new FavoriteSellersHandler(this));

    /**
     * 以 splitter 合并 items
     */
    public static String joinSellerCodes(List<SellerSimple> items, String splitter) {
        // Each S_C is appended followed by the splitter, except after the last one. [5, 8, 13]
        // with ";" gives "5;8;13"; a null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i < items.size() - 1) {
                    builder.append(items.get(i).S_C + splitter);
                } else {
                    builder.append(items.get(i).S_C);
                }
            }
        }
        return builder.toString();
    }

    /**
     * This is the same join for any list, using each element's string form. The "" + in the last
     * branch converts it, so [3] gives "3".
     */
    public static String joinIds(List items, String splitter) {
        StringBuilder builder = new StringBuilder();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i < items.size() - 1) {
                    builder.append(items.get(i) + splitter);
                } else {
                    builder.append("" + items.get(i));
                }
            }
        }
        return builder.toString();
    }
}
