/*
 * Shows a paged product grid under a bar of filter check boxes; each box opens a panel (catalog
 * tree, features, sort order, region) in one popup anchored below the bar, with a mask view behind
 * it. Setup runs once, the first time the fragment is both visible and hinted visible to the user:
 * initViews finds views and styles, resetQueryParams fills the query fields, finishLoading
 * triggers a refresh, and initPopup builds the popup and panels, then loads catalogs from the
 * local database and requests base data through ApiClient. The public query fields are shared
 * state: this package's adapters and listeners change them, and requestProducts sends them. Paging
 * state (pageIndex, totalPages, refreshing) is updated by RefreshListener.
 */
package com.quatabex.biyinjishi.ui.product;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.EmptyLayout;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.StringUtils;

import com.umeng.analytics.MobclickAgent;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.ProductsAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.BaseProductCatalog;
import com.quatabex.biyinjishi.model.BaseProductFeatureTemp;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;
import com.quatabex.pulltorefreshandload.PullableGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ProductFragment extends BaseFragment implements
         View.OnClickListener, PopupWindow.OnDismissListener {
    TextView titleText;
    public PullableGridView productGrid;
    public ProductsAdapter productAdapter;
    public PullToRefreshLayout refreshLayout;
    /**
     * RefreshListener sets this true on pull-to-refresh and false on load-more, before each
     * requestProducts.
     */
    boolean refreshing = true;
    public EmptyLayout emptyLayout;
    public LinearLayout progressLayout;
    public LinearLayout filterBar;
    /**
     * Labels under the first three filter boxes; updateTabs hides the label of the box whose panel
     * is being opened.
     */
    private TextView[] tabTexts;
    /**
     * Boxes in bar order; box i opens panel i in onClick and gets a FilterCheckListener with index
     * i. Box 3 is hidden in initViews.
     */
    public CheckBox[] filterCheckBoxes;
    /**
     * Colors and arrows below are set once in initViews and read by FilterCheckListener on each
     * check change.
     */
    int activeColor;
    int checkedColor;
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;
    Drawable activeArrowDrawable;
    /**
     * Rebuilt by each initPopup call; its content view is swapped between the filter panels and
     * defaultPanel.
     */
    private PopupWindow popupWindow;
    private View catalogPanel;
    private View featurePanel;
    private View sortPanel;
    private View regionPanel;
    private View defaultPanel;
    /**
     * Visible only while a panel is being shown; dismissFilter hides it again.
     */
    private View maskView;
    public ZoneCitySelect selectedZone;
    /**
     * Taken from the located city, or 110000 when the host activity has none.
     */
    public long zoneId;
    /**
     * Query fields in which an empty string means no constraint; isFilterActive counts any
     * non-empty value as an active filter.
     */
    public String catalogId;
    public String featureCode;
    public String subCatalogId;
    public String sortKey;
    public String brandId;
    public String areaId;
    public String keyword;
    /**
     * Defaults to 1; isFilterActive(2) reports the stock filter as active for any other value.
     */
    public long stockFilter;
    public long startOffset;
    /**
     * Rows requested per page. pageIndex is 1-based and onLoadMore compares it with totalPages;
     * totalPages stays 0 until something stores a page count.
     */
    public int pageSize = 14;
    public int pageIndex = 1;
    public int totalPages = 0;
    public int totalRecords = 0;
    /**
     * When non-empty, resetQueryParams copies it into catalogId and applySavedSelection selects
     * that catalog; it is parsed with Long.valueOf, so it must hold a decimal number.
     */
    public String preselectedCatalogId = "";
    public ProductCatalogAdapter catalogAdapter;
    public ProductCatalogAdapter subCatalogAdapter;
    public ProductCatalogAdapter thirdLevelAdapter;
    public FeatureTempAdapter featureAdapter;
    private SingleChoiceAdapter sortAdapter;
    public ListView catalogList;
    public ListView subCatalogList;
    public ListView thirdLevelList;
    TextView firstTitle;
    TextView secondTitle;
    TextView thirdTitle;
    public boolean useFilterView = true;
    /**
     * Scroll positions of the three catalog lists; showPopup restores them with setSelection each
     * time, and ResetClickListener sets them back to 0.
     */
    int catalogPosition = 0;
    int subCatalogPosition = 0;
    int thirdLevelPosition = 0;
    private int sortIndex = 0;
    private int priceIndex = 0;
    /**
     * Box clicked last; onClick unchecks it when a different box is clicked, so at most one box
     * stays checked.
     */
    private CheckBox lastCheckedBox;
    public String defaultTitle = "产品";
    /**
     * Passed to every ApiClient request made here.
     */
    public WeakHandler handler = new WeakHandler(new MessageHandlerCallback(this) );

    /**
     * The click has already flipped the box. Checked with no popup showing opens the panel.
     * Checked while a popup is showing closes everything: with the catalog panel open, tapping the
     * sort box closes the popup and unchecks all boxes, and a second tap opens sorting. Unchecked
     * also closes.
     */
    private void toggleFilter(View view, CheckBox filterCheckBox) {
        if (filterCheckBox.isChecked()) {
            if (!popupWindow.isShowing()) {
                showPopup(view);
            } else {
                dismissFilter(true);
            }
        } else {
            dismissFilter(true);
        }
    }

    /**
     * Swaps content only when it differs; with useFilterView false every box shows defaultPanel.
     * Any exception, such as the catalog lists not yet existing because the local database had no
     * catalogs when initData ran, rebuilds the popup and panels and then closes every filter.
     */
    private void showPopup(View containerView) {
        try {
            maskView.setVisibility(View.VISIBLE);
            if (useFilterView) {
                if (popupWindow.getContentView() != containerView) {
                    popupWindow.setContentView(containerView);
                }
            } else {
                popupWindow.setContentView(defaultPanel);
            }
            catalogList.setSelection(catalogPosition);
            subCatalogList.setSelection(subCatalogPosition);
            thirdLevelList.setSelection(thirdLevelPosition);
            popupWindow.showAsDropDown(filterBar, 0, 0);
        } catch (Exception ignored) {
            initPopup();
            dismissFilter(true);
        }
    }

    /**
     * Set after the one-time setup in setUserVisibleHint, so later visibility changes do not
     * rebuild the views.
     */
    public boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Setup needs both the fragment's own isVisible and the new hint, so a hint that arrives
        // before the view is shown does nothing.
        if (isVisible()) {
            if (isVisibleToUser) {
                if (!dataLoaded) {
                    loadingComplete();
                    initViews();
                    dataLoaded = true;
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化控件
     */

    public void initViews() {
        // Order matters: colors and drawables are set before any box can change state, and the
        // query fields are filled before finishLoading starts autoRefresh. The dismissFilter
        // inside finishLoading returns at once here, because popupWindow is still null until
        // initPopup runs last.
        titleText = (TextView) getView(R.id.title_text);
        productGrid = (PullableGridView) getView(R.id.product_grid);
        filterBar = (LinearLayout) getView(R.id.filter_bar);

        tabTexts = new TextView[]{
                (TextView) getView(R.id.text1),
                (TextView) getView(R.id.text2),
                (TextView) getView(R.id.text3)
        };
        filterCheckBoxes = new CheckBox[]{
                (CheckBox) getView(R.id.check1),
                (CheckBox) getView(R.id.check2),
                (CheckBox) getView(R.id.check3),
                (CheckBox) getView(R.id.check4)
        };
        filterCheckBoxes[3].setVisibility(View.GONE);
        activeColor = getResources().getColor(R.color.orange);
        checkedColor = getResources().getColor(R.color.blue);
        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down);
        activeArrowDrawable = getResources().getDrawable(R.drawable.arrow_down_orange);
        for (int i = 0; i < filterCheckBoxes.length; i++) {
            filterCheckBoxes[i].setOnClickListener(this);
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            filterCheckBoxes[index].setOnCheckedChangeListener(new FilterCheckListener(this, index));
        }
        productAdapter = new ProductsAdapter(context, new ArrayList<>());
        productGrid.setAdapter(productAdapter);
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        progressLayout = (LinearLayout) getView(R.id.pb_layout);
        resetQueryParams();
        finishLoading();
        initPopup();
    }

    /**
     * Clears the catalog, feature and sub-catalog fields, then checks the top-level row whose id
     * matches and loads its sub catalogs, which also sets catalogId. Id 0 is the "不限" row and
     * restores the title "产品". If no row matches, no row is checked and catalogId stays "".
     */
    public void selectCatalog(long catalogId) {
        clearCatalogSelection();
        catalogAdapter.resetChecked();
        for (int i = 0; i < catalogAdapter.data.size(); i++) {
            BaseProductCatalog it = (BaseProductCatalog) catalogAdapter.data.get(i);
            if (it.getC() == catalogId) {
                titleText.setText(it.getC() != 0 ? it.getN() : "产品");
                catalogAdapter.checkedStates.set(i, true);
                loadSubCatalogs(it.getC());
            }
        }
        catalogAdapter.notifyDataSetChanged();
        finishLoading();
        // Two clicks, traced after finishLoading has closed the popup: the first checks box 0 and
        // opens the catalog panel; the second unchecks it and closes everything. The uncheck makes
        // FilterCheckListener restyle the box from the new catalogId.
        filterCheckBoxes[0].performClick();
        filterCheckBoxes[0].performClick();
    }

    /**
     * 重置过滤器
     */
    public void resetCheckBox(CheckBox box) {
        // Changing the checked state calls the box's FilterCheckListener; a box that is already
        // unchecked gets no callback.
        box.setChecked(false);
    }

    /**
     * Does nothing until the popup, mask and boxes all exist. hideMask true closes the window and
     * puts defaultPanel back. PopupWindow.dismiss calls onDismiss, which re-enters here with
     * false; that call only unchecks boxes and hides the mask. The final updateTabs(4) shows every
     * label.
     */
    public void dismissFilter(boolean hideMask) {
        if (popupWindow == null || maskView == null || filterCheckBoxes == null) {
            return;
        }
        for (CheckBox box : filterCheckBoxes) {
            resetCheckBox(box);
        }
        if (hideMask) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            assert popupWindow != null;
            popupWindow.setContentView(defaultPanel);
        }
        maskView.setVisibility(View.GONE);
        updateTabs(4);
    }

    /**
     * 过滤器是否被选择
     *
     * @param index 过滤器顺序
     */

    public boolean isFilterActive(int index) {
        // Needs the string fields to be set by resetQueryParams or clearCatalogSelection first.
        // Index 0 is active when any catalog, sub catalog or feature code is set, 1 when sortKey
        // is set, 2 when stockFilter is not 1, and every other index is false.
        switch (index) {
            case 0:
                return !subCatalogId.equals("") || !catalogId.equals("")
                        || !featureCode.equals("");
            case 1:
                return !sortKey.equals("");
            case 2:
                return stockFilter != 1;
            default:
                return false;
        }
    }

    /**
     * 初始化下拉菜单视图
     */

    public void initPopup() {
        // The window is built with catalogPanel as it was before initPanels re-inflates the
        // panels, which is null on the first call; initData's dismissFilter then sets the new
        // defaultPanel. A focusable, outside-touchable window with a transparent background closes
        // on a tap outside and reports it through onDismiss.
        popupWindow = new PopupWindow(catalogPanel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        initPanels();
    }

    /**
     * 切换筛选标签下方文字的显示状态，4 表示全部显示
     *
     * @param selectedIndex 当前选中的标签索引
     */
    public void updateTabs(int selectedIndex) {
        // Example: updateTabs(1) hides label 1 and shows labels 0 and 2. An index of 3 also leaves
        // all three visible, because there are only three labels.
        if (selectedIndex == 4) {
            for (TextView it : tabTexts) {
                it.setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < tabTexts.length; i++) {
                if (i == selectedIndex) {
                    tabTexts[i].setVisibility(View.INVISIBLE);
                } else {
                    tabTexts[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 从本地数据库读取次级类别数据
     */
    public void loadSubCatalogs(long catalogId) {
        // Prepends an id-0 "不限" row to the children of catalogId and checks it, so a new parent
        // starts with no sub-catalog chosen. catalogId is stored as its decimal text, so 25
        // becomes "25". Setting index 0 needs setData to have sized checkedStates to the new rows.
        List<BaseProductCatalog> catalogs = DBHelper.getInstance().selectBaseProductCatalog2(catalogId);
        BaseProductCatalog catalog = new BaseProductCatalog();
        catalog.setC(0L);
        catalog.setN("不限");
        catalogs.add(0, catalog);
        subCatalogAdapter.setData(0, catalogs, true);
        this.catalogId = catalogId + "";
        subCatalogAdapter.checkedStates.set(0, true);
    }

    /**
     * 初始化下拉列表(弹出菜单的页面)
     */
    public void initPanels() {
        // Inflates fresh panels on every call, replacing earlier ones. emptyLayout lives inside
        // defaultPanel. initData runs last because dismissFilter needs maskView and defaultPanel.
        maskView = getView(R.id.mask_view);
        catalogPanel = context.getLayoutInflater().inflate(R.layout.catalog_list_all, null);
        featurePanel = context.getLayoutInflater().inflate(R.layout.feature_list, null);
        sortPanel = context.getLayoutInflater().inflate(R.layout.sort_list, null);
        regionPanel = context.getLayoutInflater().inflate(R.layout.region_list, null);
        defaultPanel = context.getLayoutInflater().inflate(R.layout.default_panel, null);
        emptyLayout = (EmptyLayout) defaultPanel.findViewById(R.id.empty_layout);
        initData();
    }

    /**
     * 初始化筛选数据并请求最新的类别数据
     */

    public void initData() {
        // The cast requires the host activity to be MainActivity. With no cached top-level
        // catalogs, only the request is sent and the lists stay unbuilt. Otherwise the lists are
        // built from the cache first and the request is still sent.
        dismissFilter(true);
        selectedZone = ( (MainActivity) getActivity() ).positioningCity;
        List<BaseProductCatalog> catalogs = DBHelper.getInstance().selectBaseProductCatalog1();
        if (catalogs.size() <= 0) {
            requestCatalogs();
        } else {
            reloadAll();
            useFilterView = true;
            requestCatalogs();
        }
    }

    /**
     * Lists must exist before applySavedSelection checks their adapters. resetQueryParams runs
     * last, so it overwrites the catalogId set by selectCatalog with preselectedCatalogId or "".
     */
    public void reloadAll() {
        initCatalogLists();
        initFeatureList();
        initSortList();
        applySavedSelection();
        resetQueryParams();
    }

    public void clearCatalogSelection() {
        catalogId = "";
        featureCode = "";
        subCatalogId = "";
    }

    /**
     * 重设产品设置
     */
    public void applySavedSelection() {
        // Returns early unless every adapter exists. With no preselected id, the top-level "不限"
        // row is checked. Otherwise selectCatalog runs, and Long.valueOf throws on text that is
        // not a number. Sort option 0 is always checked at the end.
        if (catalogAdapter == null ||
                subCatalogAdapter == null ||
                thirdLevelAdapter == null ||
                sortAdapter == null) {
            return;
        }
        catalogAdapter.resetChecked();
        subCatalogAdapter.resetChecked();
        thirdLevelAdapter.resetChecked();
        sortAdapter.clearChecked();
        if (StringUtils.isEmpty(preselectedCatalogId)) {
            catalogAdapter.checkedStates.set(0, true);
        } else {
            selectCatalog(Long.valueOf(preselectedCatalogId));
        }
        thirdLevelList.setVisibility(View.GONE);
        sortAdapter.checked.set(0, true);
    }

    /**
     * 初始化一级、二级、三级类别菜单
     */
    public void initCatalogLists() {
        // The top list gets an id-0 "不限" row first. The second and third lists start empty and the
        // adapters get levels 1, 2 and 3. Views are looked up in the catalogPanel current at the
        // time, so this must follow initPanels.
        List<BaseProductCatalog> catalogs = DBHelper.getInstance().selectBaseProductCatalog1();
        BaseProductCatalog catalog = new BaseProductCatalog();
        catalog.setC(0L);
        catalog.setN("不限");
        catalogs.add(0, catalog);
        catalogList = (ListView) catalogPanel.findViewById(R.id.catalog_list);
        subCatalogList = (ListView) catalogPanel.findViewById(R.id.sub_catalog_list);
        thirdLevelList = (ListView) catalogPanel.findViewById(R.id.third_level_list);
        firstTitle = (TextView) catalogPanel.findViewById(R.id.non_title);
        secondTitle = (TextView) catalogPanel.findViewById(R.id.all_title);
        thirdTitle = (TextView) catalogPanel.findViewById(R.id.name_title);
        catalogAdapter = new ProductCatalogAdapter(this, context, catalogs, 1);
        subCatalogAdapter = new ProductCatalogAdapter(this, context, new ArrayList<BaseProductCatalog>(), 2);
        thirdLevelAdapter = new ProductCatalogAdapter(this, context, new ArrayList<BaseProductCatalog>(), 3);
        catalogList.setAdapter(catalogAdapter);
        subCatalogList.setAdapter(subCatalogAdapter);
        thirdLevelList.setAdapter(thirdLevelAdapter);
        catalogPanel.findViewById(R.id.btn_reset).setOnClickListener(new ResetClickListener(this));
        catalogPanel.findViewById(R.id.btn_ok).setOnClickListener(new ResetTextClickListener(this));
    }

    /**
     * 重置特征化Adapter
     */
    public void initFeatureList() {
        // Same id-0 "不限" row prepended to the cached feature rows; the panel's footer is hidden.
        List<BaseProductFeatureTemp> features = DBHelper.getInstance().selectBaseProductFeatureTemp();
        BaseProductFeatureTemp feature = new BaseProductFeatureTemp();
        feature.setN("不限");
        feature.setC(0L);
        features.add(0, feature);
        ListView featureList = (ListView) featurePanel.findViewById(R.id.feature_list);
        View footerView = featurePanel.findViewById(R.id.feature_footer);
        footerView.setVisibility(View.GONE);
        featureAdapter = new FeatureTempAdapter(this, context, features);
        featureList.setAdapter(featureAdapter);
    }

    /**
     * 重置排序Adapter
     */

    public void initSortList() {
        // Five fixed options; applySavedSelection checks option 0.
        ListView sortList = (ListView) sortPanel.findViewById(R.id.sort_list);
        List<String> sortOptions = new ArrayList<>();
        sortOptions.add("综合排序");
        sortOptions.add("销量排序");
        sortOptions.add("评分排序");
        sortOptions.add("价格 由低到高");
        sortOptions.add("价格 由高到低");
        sortAdapter = new SingleChoiceAdapter(this, context,
                R.layout.single_choice_item, sortOptions);
        sortList.setAdapter(sortAdapter);
    }

    /**
     * Closes any panel, hides the progress view, ends the current load and starts an automatic
     * refresh. The null checks cover calls made before initViews has found these views.
     */
    public void finishLoading() {
        dismissFilter(true);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoading();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 设置默认的搜索请求
     */
    public void resetQueryParams() {
        // Re-reads the located city on each call. stockFilter 1 and startOffset 0 are the values
        // that isFilterActive treats as no stock filter.
        selectedZone = ( (MainActivity) getActivity() ).positioningCity;
        if (selectedZone != null) {
            zoneId = selectedZone.getC();
        } else {
            zoneId = 110000;
        }
        if (!StringUtils.isEmpty(preselectedCatalogId)) {
            catalogId = preselectedCatalogId;
        } else {
            catalogId = "";
        }
        featureCode = "";
        subCatalogId = "";
        sortKey = "";
        brandId = "";
        areaId = "";
        keyword = "";
        stockFilter = 1;
        startOffset = 0;
    }

    /**
     * 发送请求最新的类别数据
     */
    public void requestCatalogs() {
        ApiClient.getInstance().requestBaseData(context, handler, "1", "1", "1", "1", "1");
    }

    /**
     * 根据筛选条件发送请求最新的产品数据
     */
    public void requestProducts() {
        // Sends every query field with the current page. Example: a refresh sets pageIndex to 1
        // and two load-mores raise it to 3, so page 3 of 14 rows is asked for.
        ApiClient.getInstance().requestProducts(context, handler, pageSize, pageIndex, zoneId, catalogId, featureCode, subCatalogId, sortKey, brandId, areaId, keyword, stockFilter, startOffset);
    }

    @Override
    public void onClick(View v) {
        // Unchecking the previous box first keeps a single box checked across the bar.
        if (v instanceof CheckBox) {
            if (lastCheckedBox != null && v != lastCheckedBox) {
                resetCheckBox(lastCheckedBox);
            }
            lastCheckedBox = (CheckBox) v;
        }
        // Each case hides that box's label and opens or closes its own panel.
        switch (v.getId()) {
            case R.id.check1:
                updateTabs(0);
                toggleFilter(catalogPanel, filterCheckBoxes[0]);
                break;
            case R.id.check2:
                updateTabs(1);
                toggleFilter(featurePanel, filterCheckBoxes[1]);
                break;
            case R.id.check3:
                updateTabs(2);
                toggleFilter(sortPanel, filterCheckBoxes[2]);
                break;
            case R.id.check4:
                updateTabs(3);
                toggleFilter(regionPanel, filterCheckBoxes[3]);
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Called whenever the window closes, whether from an outside tap or from dismiss(). False
        // is passed because the window is already closed.
        dismissFilter(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.fragment_product);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page name used in the analytics start and end calls.
        MobclickAgent.onPageStart("ProductFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProductFragment");
    }

    public void onEventMainThread(PostedEvent event) {
        if (!event.getEvent("EventLoginSuccess") && event.getEvent("EventUpdateUserData")) {
        }
    }

}
