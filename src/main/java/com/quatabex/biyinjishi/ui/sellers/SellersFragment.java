/*
 * Shows nearby sellers either as markers on a map or as a paged pull-to-refresh list, and narrows
 * them with four filter dropdowns (location, service features, sort, business) that share one
 * PopupWindow whose content view is swapped per tab. The filter choices live in fields that
 * resetFilters returns to defaults, and the getters read them when loadSellers or loadMoreSellers
 * builds an ApiClient request. Replies are posted to the shared handler. The first visible call to
 * setUserVisibleHint runs the one-time setup in order: initViews, initMap, initPopupWindows (which
 * inflates the popup views and loads city filter data), then setDisplayMode(1). In map mode the
 * visible screen strip is projected to a lat/lng box that bounds the query.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.EmptyLayout;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.DensityUtils;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.SellerAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.common.ShopFeatureCatalog;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.location.ShapeDrawables;
import com.quatabex.biyinjishi.model.DataQuery;
import com.quatabex.biyinjishi.model.SellerDistance;
import com.quatabex.biyinjishi.model.SellerMajorBusiness;
import com.quatabex.biyinjishi.model.SellerServiceFeature;
import com.quatabex.biyinjishi.model.SellerServiceFeaturePromise;
import com.quatabex.biyinjishi.model.SellerServicePromise;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.ZoneCitySelect;
import com.quatabex.biyinjishi.sensor.OrientationMonitor;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * 附近门店页面
 */
public class SellersFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * 城市ID
     */
    private long cityId;
    /**
     * 商圈
     */
    private String businessCircle;
    /**
     * 行政区域
     */
    private String district;
    /**
     * 地铁线路
     */
    private String subway;
    /**
     * 服务特点
     */
    private String serviceFeature;
    /**
     * 最小价格
     */
    private long minPrice;
    /**
     * 最大价格
     */
    private long maxPrice;
    /**
     * 地图视窗内左下侧Lng值
     */
    private String leftLng;
    /**
     * 地图视窗内左下侧Lat值
     */
    private String topLat;
    /**
     * 地图视窗内右上侧Lng值
     */
    private String rightLng;
    /**
     * 地图视窗内右上侧Lat值
     */
    private String bottomLat;
    /**
     * 商家类型
     */
    private String sellerType;
    /**
     * 距离范围
     */
    private int distanceFilter;
    /**
     * 评价范围
     */
    private int ratingFilter;
    /**
     * 星级
     */
    private int starFilter;
    /**
     * 排序方式
     */
    private String sortOrder;
    /**
     * 商家排序字段
     */
    private String sortField;
    /**
     * 商圈标签
     */
    TextView circleTab;
    /**
     * 区域标签
     */
    TextView districtTab;
    /**
     * 地铁标签
     */
    TextView subwayTab;
    /**
     * 左侧分类列表
     */
    ListView circleList;
    /**
     * 中间列表
     */
    ListView districtList;
    /**
     * 右侧列表
     */
    ListView subwayList;
    /**
     * 地图定位监听
     */
    private MapLocationListener locationListener = new MapLocationListener(this);
    /**
     * 定位客户端
     */
    private LocationClient locationClient;
    /**
     * Starts true and is set true again by requestLocation, which also swaps the locate button for
     * its progress bar before asking for a fix.
     */
    boolean locating = true;
    float lastZoom = 0;
    // 单页加载分页
    int pageSize = 20;
    // 当前页码
    int pageIndex = 1;
    // 单页加载分页
    private int mapPageSize = 40;
    // 当前页码
    private int mapPageIndex = 1;
    /**
     * 显示模式，0 列表，1 地图
     */
    int displayMode = 1;

    /**
     * 地点选择适配器
     */
    FilterAdapter circleAdapter;

    /**
     * 地铁线路适配器
     */
    FilterAdapter subwayAdapter;
    /**
     * 区县适配器
     */
    FilterAdapter districtAdapter;
    /**
     * 排序方式适配器
     */
    private StringChoiceAdapter sortAdapter;
    /**
     * 服务特色适配器
     */
    public ServicePromiseAdapter featureAdapter;
    /**
     * 经营业务适配器
     */
    FilterAdapter majorAdapter;
    /**
     * 经营细节适配器
     */
    FilterAdapter majorDetailAdapter;
    private int pendingCount = 0;
    boolean autoRefresh = true;
    int totalPages = 0;
    int totalRecords = 0;
    List<String> circleNames = new ArrayList<>();
    List<String> districtNames = new ArrayList<>();
    /**
     * 默认缩放比例
     */
    int defaultZoom = 15;
    /**
     * 备用缩放比例
     */
    int fallbackZoom = 14;
    /**
     * 当前城市
     */
    public ZoneCitySelect zoneCitySelect;
    /**
     * 商家集合
     */
    List<SellerSimple> sellers = new ArrayList<>();
    /**
     * 地图缩放级别范围
     */
    private float maxZoomLevel, minZoomLevel;
    Marker previewMarker;
    MarkerOptions markerOptions;
    /**
     * 方向监听
     */
    private OrientationMonitor orientationHelper;
    BDLocation lastLocation;
    // 地图定位中心点
    LatLng center;
    /**
     * 百度地图组件
     */
    MapView mapView;
    /**
     * 地图控制器
     */
    BaiduMap baiduMap;
    /**
     * 筛选浮动对象
     */
    private PopupWindow filterPopup;
    /**
     * Set true only in loadFilterData, and only when the local database has both district and
     * subway rows for the city. While it is false, showFilterPopup shows emptyPopupView whichever
     * tab was tapped, and it skips restoring list positions on lists that don't exist yet.
     */
    public boolean popupExpanded = false;
    /**
     * When this is false, initCityFilters pans the map to the city center once the filter data is
     * built.
     */
    public boolean autoCenter = true;
    Marker selectedMarker;
    /**
     * 列表容器
     */
    private FrameLayout listContainer;
    /**
     * 顶部筛选工具条
     */
    private LinearLayout filterAnchor;
    /**
     * 标记图标
     */
    BitmapDescriptor markerPlain = BitmapDescriptorFactory.fromResource(R.drawable.marker_plain);
    /**
     * Each marker icon has a selected twin. updateMarkerIcon picks the pair from the seller's list
     * position or fields, and picks the member from the selected flag.
     */
    BitmapDescriptor markerPlainSelected = BitmapDescriptorFactory.fromResource(R.drawable.marker_plain_selected);
    BitmapDescriptor markerStar = BitmapDescriptorFactory.fromResource(R.drawable.marker_star);
    BitmapDescriptor markerStarSelected = BitmapDescriptorFactory.fromResource(R.drawable.marker_star_selected);
    BitmapDescriptor markerFeature = BitmapDescriptorFactory.fromResource(R.drawable.marker_feature);
    BitmapDescriptor markerFeatureSelected = BitmapDescriptorFactory.fromResource(R.drawable.marker_feature_selected);
    BitmapDescriptor markerBasic = BitmapDescriptorFactory.fromResource(R.drawable.marker_basic);
    BitmapDescriptor markerBasicSelected = BitmapDescriptorFactory.fromResource(R.drawable.marker_basic_selected);
    BitmapDescriptor markerRated = BitmapDescriptorFactory.fromResource(R.drawable.marker_rated);
    BitmapDescriptor markerRatedSelected = BitmapDescriptorFactory.fromResource(R.drawable.marker_rated_selected);
    BitmapDescriptor markerVerified = BitmapDescriptorFactory.fromResource(R.drawable.marker_verified);
    BitmapDescriptor markerVerifiedSelected = BitmapDescriptorFactory.fromResource(R.drawable.marker_verified_selected);
    /**
     * arrowDownDrawable is the resting arrow that refreshFilterLists puts on every filter box.
     * arrowUpDrawable replaces it on the first box when isFilterActive(0) is true.
     */
    Drawable activeArrowDrawable, arrowDownDrawable, arrowUpDrawable;
    /**
     * The colors are read in initViews. refreshFilterLists applies defaultTextColor to all four
     * boxes.
     */
    int defaultTextColor, highlightTextColor;
    /**
     * The last filter box tapped. onClick unchecks it when a different box is tapped, so at most
     * one dropdown box stays checked.
     */
    private CheckBox selectedCheckBox;
    /**
     * Saved scroll positions for the five popup lists. showFilterPopup reapplies them each time it
     * opens with loaded data.
     */
    int circleListPos = 0;
    int districtListPos = 0;
    int subwayListPos = 0;

    ListView majorList, majorDetailList;
    int majorListPos = 0, majorDetailListPos = 0;
    /**
     * Index order is location, service, sort, business, the same as filterTabs. onClick,
     * highlightFilterTab and setDisplayMode all rely on index 2 being the sort control, which is
     * hidden in map mode.
     */
    private CheckBox[] filterCheckBoxes;
    private TextView[] filterTabs;
    /**
     * The five inflated layouts that take turns as filterPopup's content view. emptyPopupView is
     * the resting content.
     */
    private View sortPopupView;
    private View majorPopupView;
    private View featurePopupView;
    private View filterPopupView;
    private View emptyPopupView;
    /**
     * Holds three lists in tab order: hot business circles, districts and subways for the current
     * city. refreshFilterLists feeds index 0 to the middle list.
     */
    List<List<Object>> filterGroups = new ArrayList<>();
    /**
     * Holds one group, the seller major-business list with a "不限" entry placed first.
     */
    List<List<Object>> majorGroups = new ArrayList<>();
    private View dimOverlay;
    private LinearLayout sellerCard;
    LinearLayout mapBottomPanel;
    private ImageView mapModeButton;
    private ImageView listModeButton;
    private ImageView sellerLogo;
    private TextView sellerNameText;
    private TextView serviceTagsText;
    private TextView starText;
    private TextView verifiedBadge;
    private TextView addressText;
    private TextView distanceText;
    private TextView ratingText;
    private LinearLayout popupFooter;
    private TextView priceText;
    private ImageView zoomInButton;
    private ImageView zoomOutButton;
    private RelativeLayout toolbarRow;
    private SellerSimple selectedSeller;
    private FrameLayout mapContainer;
    private TextView modeToggleText;
    private View dividerView;
    private TextView cityNameText;
    ImageView locateButton;
    ProgressBar locateProgress;
    /**
     * Screen metrics for the map query. For example, with a 1920 px screen, a 60 px status bar,
     * and 190, 100 and 150 px for dp64, dp35 and dp50, mapTopPixel is 350 and mapBottomPixel is
     * 1920 - 350 - 150 = 1420.
     */
    private int statusBarHeight;
    private int titleBarHeight;
    private int tabBarHeight;
    private int mapTopPixel;
    private int screenWidth;
    private int mapBottomPixel;

    /**
     * 控制筛选真实可见的浮动框
     * @param popupView
     */
    private void showFilterPopup(View popupView){
        // Any failure here rebuilds the popup window and its views, which also reloads the city
        // filter data, and then closes the panel. The lists below stay null until initCityFilters
        // has run, so their positions are restored only once the data has loaded.
        try{
            dimOverlay.setVisibility(View.VISIBLE);
            // A content view that is already in place is not set again. Without loaded data, the
            // empty view stands in for every tab.
            if(popupExpanded){
                if(filterPopup.getContentView() != popupView){
                    filterPopup.setContentView(popupView);
                }
            } else {
                filterPopup.setContentView(emptyPopupView);
            }
            // Restores each list's saved scroll position every time the popup opens with loaded data.
            if(popupExpanded){
                circleList.setSelection(circleListPos);
                districtList.setSelection(districtListPos);
                subwayList.setSelection(subwayListPos);
                majorList.setSelection(majorListPos);
                majorDetailList.setSelection(majorDetailListPos);
            }
            // The dropdown opens directly under the filter bar, at no offset.
            filterPopup.showAsDropDown(filterAnchor, 0, 0);
        } catch(Exception e){
            // initPopupWindows rebuilds the window and calls loadFilterData, which resets the
            // filters. The panel is then closed so the tab checkboxes match the hidden popup.
            initPopupWindows();
            closeFilterPanel(true);
        }
    }

    /**
     * Every ApiClient request and the city data query post their replies to this handler, which
     * wraps SellersHandler.
     */
    public WeakHandler handler = new WeakHandler(new SellersHandler(this));
    /**
     * Guards the one-time setup in setUserVisibleHint so views, map and popups are built once.
     */
    private boolean fragmentInitialized = false;

    BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_location);

    PullToRefreshLayout refreshLayout;
    private ListView sellerList;

    /**
     * 控制筛选真实可见的浮动框
     * @param checkBox
     */
    private void toggleFilterPopup(View popupView, CheckBox checkBox){
        // A CheckBox toggles before its click listener runs, so isChecked is the state after this
        // tap. An unchecked box, or a tap while the popup is already showing, closes the panel.
        if(checkBox.isChecked()){
            if(!filterPopup.isShowing()){
                showFilterPopup(popupView);
            } else {
                closeFilterPanel(true);
            }
        } else {
            closeFilterPanel(true);
        }
    }

    public String getRightLng() {
        return rightLng;
    }

    public String getBottomLat() {
        return bottomLat;
    }

    public String getSellerType() {
        return sellerType;
    }

    public int getDistanceFilter() {
        return distanceFilter;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public int getRatingFilter() {
        return ratingFilter;
    }

    public int getStarFilter() {
        return starFilter;
    }

    /**
     * The sort order and sort field are sent only by the list-mode request in loadMoreSellers. The
     * map request doesn't carry them.
     */
    public String getSortOrder() {
        return sortOrder;
    }

    public String getSortField() {
        return sortField;
    }

    /**
     * Null checks allow calls before initViews has run. Both the refresh and the load-more states
     * are ended, and list mode reloads its first page with the filters now set.
     */
    public void finishRefresh() {
        if(mapBottomPanel!=null){
            mapBottomPanel.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.refreshFinish();
            refreshLayout.finishLoading();
            if (displayMode == 0) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 设置显示模式
     * @param mode
     */
    public void setDisplayMode(int mode){
        try{
            displayMode = mode;
            // Any open dropdown is dismissed and all four boxes are unchecked before the layout is
            // rearranged.
            closeFilterPanel(true);
            updateModeButtons(mode);
            toolbarRow.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
            dimOverlay.setVisibility(View.GONE);
            if (mode == 0) {
                modeToggleText.setText("地图");
                sellerCard.setVisibility(View.GONE);
                // The sort tab and the popup footer appear only in list mode. requestMapSellers
                // takes no sort parameters, so sorting has no effect on the map.
                filterCheckBoxes[2].setVisibility(View.VISIBLE);
                filterTabs[2].setVisibility(View.VISIBLE);
                popupFooter.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                modeToggleText.setText("列表");
                sellerCard.setVisibility(View.GONE);
                filterCheckBoxes[2].setVisibility(View.GONE);
                filterTabs[2].setVisibility(View.GONE);
                popupFooter.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
            if(mapView!=null){
                mapView.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
            }
            listContainer.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
            // Each mode switch clears every filter value and returns each adapter to its first
            // entry, so both modes start unfiltered.
            resetFilters();
            refreshFilterLists();
            // List mode reloads its first page through finishRefresh. Map mode immediately queries
            // the sellers inside the current viewport.
            if (mode == 0) {
                finishRefresh();
            } else {
                loadSellers();
            }
        }catch(Exception e){}
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void uncheckBox(CheckBox cb) {
        cb.setChecked(false);
    }

    public void animateMap(MapStatusUpdate update) {
        // baiduMap stays null if initMap could not create the MapView. The zoom buttons and city
        // centering then do nothing.
        if (baiduMap != null) {
            baiduMap.animateMapStatus(update);
        }
    }

    /**
     * 设置常规商家marker图标显示
     *
     * @param icon
     * @param seller
     * @param pos
     * @param selected
     */
    public void updateMarkerIcon(Marker icon, SellerSimple seller, int pos, boolean selected) {
        // pos is the seller's index in the current batch. Indexes 0, 1 and 2 always get their own
        // icons. From index 3 the seller's fields decide. For example, a seller at index 5 with
        // O_S 0 and S_V 1 gets markerVerified, and one with O_S 2 gets markerRated whatever S_V
        // is.
        switch (pos) {
            case 0:
                icon.setIcon(selected ? markerPlainSelected : markerPlain);
                break;
            case 1:
                icon.setIcon(selected ? markerStarSelected : markerStar);
                break;
            case 2:
                icon.setIcon(selected ? this.markerFeatureSelected : markerFeature);
                break;
            default:
                if (seller.O_S > 0) {
                    icon.setIcon(selected ? markerRatedSelected : markerRated);
                } else if (seller.S_V == 1) {
                    icon.setIcon(selected ? markerVerifiedSelected : markerVerified);
                } else {
                    icon.setIcon(selected ? markerBasicSelected : markerBasic);
                }
                break;
        }
    }

    public void showSellerInfo(SellerSimple seller) {
        // Kept so a tap on seller_card opens this seller's detail page.
        selectedSeller = seller;
        // The card appears only in map mode. In list mode it stays hidden.
        if (sellerCard.getVisibility() == View.GONE && displayMode == 1) {
            sellerCard.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.getInstance().displayImage(context, seller.S_Logo, sellerLogo);
        sellerNameText.setText(seller.S_SN.trim());
        addressText.setText(seller.Z_Add.trim());
        // The rating line is filled only when P_CT is positive. Otherwise it is cleared, so a
        // previous seller's rating doesn't stay on the card.
        if (seller.P_CT > 0) {
            ratingText.setText(seller.P_CGP + "%好评/" + seller.P_CS + "分");
        } else {
            ratingText.setText("");
        }
        if (seller.O_S == 0) {
            starText.setVisibility(View.GONE);
        } else {
            starText.setVisibility(View.VISIBLE);
            starText.setText(seller.O_S + "星");
        }
        verifiedBadge.setVisibility(seller.S_V == 0 ? View.GONE : View.VISIBLE);
        // Joins the first field of each catalog entry for the seller's feature ids, with no
        // separator. Entries with fewer than two fields are skipped. For example, with ids "3,7"
        // where entry 7 has a single field, only entry 3's first field is shown.
        StringBuffer propBuffer = new StringBuffer();
        List<String> sellerServiceFeatureIds = StringUtils.StringToList(seller.S_SFs);
        for (int i = 0; i < sellerServiceFeatureIds.size(); i++) {
            String[] p = ShopFeatureCatalog.getInstance().getEntry(sellerServiceFeatureIds.get(i));
            if (p.length < 2) {
                continue;
            }
            propBuffer.append(p[0]);
        }
        serviceTagsText.setText(propBuffer);
        // The distance in meters from center to the seller, formatted by
        // StringUtils.getMapDistance. center is set from the city coordinates in initCityFilters.
        distanceText.setText(StringUtils.getMapDistance(DistanceUtil.getDistance(center, new LatLng(seller.L_Lat, seller.L_Lng))));
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    public void showSellerMarkers(List<SellerSimple> sellerData) {
        // The previous batch's markers are removed first, so the map shows only this response.
        clearSellerMarkers();
        sellers = sellerData;
        // The z-index counts down as markers are added, so earlier sellers draw above later ones.
        // With three sellers, the z-indexes are 4, 3 and 2.
        int batchSize = sellers.size();
        for (int i = 0; i < sellers.size(); ++i) {
            final SellerSimple seller = sellers.get(i);
            final LatLng markerLoc = new LatLng(seller.L_Lat, seller.L_Lng);
            final Bundle dataBundle = new Bundle();
            // The seller and its batch index travel with the marker as extra info, so a marker tap
            // can recover which seller it shows.
            dataBundle.putSerializable("SellerSimple", seller);
            dataBundle.putInt("position", i);
            final MarkerOptions markerOptions = new MarkerOptions()
                    .position(markerLoc)
                    .icon(markerBasic)
                    .zIndex(batchSize + 1);
            // Tracked in sellerMarkers so clearSellerMarkers can remove exactly these overlays
            // next time.
            final Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
            sellerMarkers.add(marker);
            marker.setFlat(true);
            marker.setExtraInfo(dataBundle);
            --batchSize;
            // The basic icon used at creation is replaced at once by the position- or field-based
            // icon, unselected.
            updateMarkerIcon(marker, seller, i, false);
        }
        // The card is hidden because the previously shown seller may not be in the new batch.
        sellerCard.setVisibility(View.GONE);
    }

    public void closeFilterPanel(boolean closePopup) {
        // filterCheckBoxes is null until initViews runs, so an earlier call does nothing.
        if(filterCheckBoxes!=null){
           for (CheckBox cb : filterCheckBoxes) {
                uncheckBox(cb);
            }
            // onDismiss passes false because the window is already closing. Other callers pass
            // true so it is dismissed here.
            if (closePopup) {
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                assert filterPopup != null;
                // Resetting to the empty view means the next showFilterPopup always swaps real
                // content in.
                filterPopup.setContentView(emptyPopupView);
            }
            dimOverlay.setVisibility(View.GONE);
            // Index 4 matches no tab, so every tab label is shown again, apart from the sort tab
            // in map mode.
            highlightFilterTab(4);
        }
    }


    /**
     * 初始化百度地图替代ImageView
     */
    public void initMap(){
        // The MapView is created in code and placed inside the layout's placeholder. If that
        // fails, mapView stays null and the whole map and location setup below is skipped.
        try{
            FrameLayout mapPlaceholder = (FrameLayout) getView(R.id.map_view_layout);
            mapView = new MapView(context);
            mapPlaceholder.addView(mapView);
        }catch(Exception e){
            e.printStackTrace();
        }
        if(mapView!=null){
            // 隐藏缩放控件
            mapView.showZoomControls(false);
            // 隐藏比例尺控件
            mapView.showScaleControl(false);
            // 隐藏百度logo
            mapView.removeViewAt(1);
            //百度地图
            baiduMap = mapView.getMap();
            // The map opens at zoom level 15 before any location fix arrives.
            MapStatus mapStatus = new MapStatus.Builder().zoom(defaultZoom).build();
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            baiduMap.getUiSettings().setCompassEnabled(true);
            baiduMap.setMyLocationEnabled(true);
            // These listeners are field initializers, so they exist before initMap registers them.
            baiduMap.setOnMapLoadedCallback(mapLoadedListener);
            baiduMap.setOnMarkerClickListener(markerClickListener);
            baiduMap.setOnMapStatusChangeListener(mapStatusListener);
            locationClient = new LocationClient(context);
            locationClient.registerLocationListener(locationListener);
            // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                    BitmapDescriptorFactory.fromResource(R.drawable.marker_location));
            baiduMap.setMyLocationConfigeration(config);
            // The zoom limits come from the map itself and are stored for later zoom handling.
            this.maxZoomLevel = baiduMap.getMaxZoomLevel();
            this.minZoomLevel = baiduMap.getMinZoomLevel();

            LocationClientOption locOption = new LocationClientOption();
            locOption.setOpenGps(true); // 打开GPS
            locOption.setCoorType("bd09ll"); // 设置坐标类型
            // With a 1000 ms scan span, the client keeps reporting fixes while started. onPause
            // stops it and onResume and onStart restart it.
            locOption.setScanSpan(1000); // 设置定时定位的时间间隔。单位ms
            locationClient.setLocOption(locOption);
            locationClient.start();
            orientationHelper = new OrientationMonitor(context);
            // Heading updates go to CompassHeadingListener. onStart starts the monitor and onPause
            // stops it.
            orientationHelper.setCallback(new CompassHeadingListener(this));
        }
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    // 检查筛选状态
    public boolean isFilterActive(int filterType) {
        // Case 0 checks rating, distance and both price bounds, but not starFilter. Case 1 checks
        // the business circle and the district, but not subway. The defaults set by resetFilters
        // ("0", "" and 0) all count as inactive.
        switch (filterType) {
            case 0: // 评价、距离与价格筛选
                return getRatingFilter() != 0 || getDistanceFilter() != 0 || getMinPrice() != 0 || getMaxPrice() != 0;
            case 1: // 位置筛选
                return !StringUtils.isEmpty(getBusinessCircle()) || !StringUtils.isEmpty(getDistrict());
            case 2: // 商家类型筛选
                return !getSellerType().equals("0");
            case 3: // 服务特点筛选
                return !StringUtils.isEmpty(getServiceFeature());
            default:
                return false;
        }
    }

    public void initViews() {
        modeToggleText = (TextView) getView(R.id.btn_switch_mode);
        modeToggleText.setTextSize(16);
        // The mode toggle text has its compound drawables cleared and is shown as plain 16sp text.
        modeToggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        modeToggleText.setOnClickListener(this);
        int margin10 = DensityUtils.dp2px(context, 10);
        filterAnchor= (LinearLayout) getView(R.id.filter_anchor_bar);
        dividerView= getView(R.id.divider);
        mapModeButton = (ImageView) getView(R.id.map_mode_button);
        listModeButton = (ImageView) getView(R.id.list_mode_button);
        sellerCard= (LinearLayout) getView(R.id.seller_card);
        mapContainer= (FrameLayout) getView(R.id.map_container);
        sellerList = (ListView) getView(R.id.seller_list);
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_layout);
        listContainer= (FrameLayout) getView(R.id.list_container);
        mapBottomPanel= (LinearLayout) getView(R.id.map_bottom_panel);
        toolbarRow= (RelativeLayout) getView(R.id.map_toolbar);
        zoomInButton= (ImageView) getView(R.id.zoom_in_button);
        zoomOutButton= (ImageView) getView(R.id.zoom_out_button);
        sellerLogo= (ImageView) getView(R.id.seller_logo);
        sellerNameText= (TextView) getView(R.id.seller_name_text);
        serviceTagsText= (TextView) getView(R.id.service_tags_text);
        starText= (TextView) getView(R.id.star_text);
        verifiedBadge= (TextView) getView(R.id.verified_badge);
        addressText= (TextView) getView(R.id.address_text);
        distanceText= (TextView) getView(R.id.distance_text);
        ratingText= (TextView) getView(R.id.rating_text);
        cityNameText= (TextView) getView(R.id.city_name_text);
        locateButton= (ImageView) getView(R.id.locate_button);
        locateProgress= (ProgressBar) getView(R.id.locate_progress);
        cityNameText.setOnClickListener(this);
        sellerCard.setBackgroundDrawable(ShapeDrawables.roundedWhiteBackground());
        sellerCard.setPadding(margin10, margin10, margin10, margin10);

        getView(R.id.title_search_tv).setOnClickListener(this);
        try {
            // The cast needs seller_card's parent to be a LinearLayout. On failure the error is
            // printed and the card keeps its layout margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sellerCard.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, margin10);
            sellerCard.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sellerCard.setOnClickListener(this);
        mapModeButton.setOnClickListener(this);
        listModeButton.setOnClickListener(this);
        mapContainer.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        // The same index order as filterCheckBoxes. highlightFilterTab hides the label at the
        // tapped index.
        filterTabs = new TextView[]{
                (TextView) getView(R.id.tab_location),
                (TextView) getView(R.id.tab_service),
                (TextView) getView(R.id.tab_sort),
                (TextView) getView(R.id.tab_business)
        };

        filterCheckBoxes = new CheckBox[]{
                (CheckBox) getView(R.id.cb_location),
                (CheckBox) getView(R.id.cb_service),
                (CheckBox) getView(R.id.cb_sort),
                (CheckBox) getView(R.id.cb_business)
        };

        activeArrowDrawable = getResources().getDrawable(R.drawable.icon_phone_white);
        arrowDownDrawable = getResources().getDrawable(R.drawable.home_switch_pull);
        arrowUpDrawable = getResources().getDrawable(R.drawable.home_switch_retract);
        defaultTextColor = getResources().getColor(R.color.filter_default_text);
        highlightTextColor = getResources().getColor(R.color.text_orange);

        // FilterCheckedListener is given each box's index. The screen metrics below do not depend
        // on the index, so each pass stores the same values for updateViewportBounds.
        for (int i = 0; i < filterCheckBoxes.length; i += 1) {
            filterCheckBoxes[i].setOnClickListener(this);
            filterCheckBoxes[i].setOnCheckedChangeListener(new FilterCheckedListener(this, i));
            statusBarHeight = ScreenUtils.getStatusHeight(context);
            titleBarHeight = DimenConstants.dp64;
            tabBarHeight = DimenConstants.dp35;
            mapTopPixel = statusBarHeight + titleBarHeight + tabBarHeight;
            mapBottomPixel = ScreenUtils.getScreenHeight(context) - mapTopPixel - DimenConstants.dp50;
            screenWidth = ScreenUtils.getScreenWidth(context);
        }
        // The list adapter starts empty. Pages arrive through the refresh listener and the
        // handler.
        sellerAdapter = new SellerAdapter(context, new ArrayList<SellerSimple>());
        sellerList.setAdapter(sellerAdapter);
        refreshLayout.setOnRefreshListener(new SellersRefreshListener(this));
        // 首次进入时在切换按钮上显示引导
        MaterialShowcaseView ms=new MaterialShowcaseView.Builder(context)
                .setTarget(getView(R.id.btn_switch_mode))
                .c(Color.argb(114,0,0,0))
                .a()
                .h(50)
                .a(true)
                .a("" + AppUtils.getVersionCode(context))
                .e();
        ImageView view=new ImageView(context);
        view.setImageResource(R.drawable.guide_list);
        ms.addView(view);
    }

    /**
     * 设置顶部切换地图列表按钮
     * @param mode
     */
    public void updateModeButtons(int mode){
        try{
            // Only modes 0 and 1 change the icons. Each also records an analytics event, and any
            // exception is logged instead of thrown.
            switch(mode){
                case 0:
                    mapModeButton.setImageResource(R.drawable.home_map_btn);
                    listModeButton.setImageResource(R.drawable.home_list_choose);
                    com.umeng.analytics.MobclickAgent.onEvent(context, "SwitchSellersList");
                    break;
                case 1:
                    mapModeButton.setImageResource(R.drawable.home_map_btn_choose);
                    listModeButton.setImageResource(R.drawable.home_list_btn);
                    com.umeng.analytics.MobclickAgent.onEvent(context, "SwitchSellersMap");
                    break;
            }
        }catch(Exception e){
            com.orhanobut.logger.Logger.d("切换地图设置图片异常", new Object[]{e});
        }
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void initPopupWindows() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. On the first call filterPopupView has not
        // been inflated yet, so the window starts without content until showFilterPopup or
        // closeFilterPanel sets one.
        filterPopup = new PopupWindow(filterPopupView, -1, -2);
        filterPopup.setAnimationStyle(R.style.sell_popAnimation);
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup dismiss it.
        filterPopup.setBackgroundDrawable(new ColorDrawable(0));
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(this);
        // The popup views are inflated after the window exists, because loadFilterData at their
        // end calls closeFilterPanel, which sets content on filterPopup.
        initPopupViews();
    }

    // 根据选中项更新筛选标签的显示
    public void highlightFilterTab(int selectedIndex) {
        // The tapped tab is made INVISIBLE rather than GONE, so the other tabs keep their places.
        // Index 4 means no tab is selected and shows all four, except the sort tab in map mode.
        boolean hideBusinessTab = displayMode == 1;
        if (selectedIndex == 4) {
            for (TextView tab : filterTabs) {
                tab.setVisibility(hideBusinessTab && tab == filterTabs[2] ? View.GONE : View.VISIBLE);
            }
        } else {
            for (int i = 0; i < filterTabs.length; i++) {
                if (i == selectedIndex) {
                    filterTabs[i].setVisibility(View.INVISIBLE);
                } else if (hideBusinessTab && i == 2) {
                    filterTabs[i].setVisibility(View.GONE);
                } else {
                    filterTabs[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setServiceFeature(String serviceFeature) {
        this.serviceFeature = serviceFeature;
    }

    public void loadFilterData() {
        try{
            closeFilterPanel(true);
            // The city comes from the host activity's positioningCity, so the fragment must be
            // hosted by MainActivity. Otherwise the cast throws and the catch below only logs.
            zoneCitySelect=((MainActivity)getActivity()).positioningCity;
            resetFilters();
            if (cityNameText != null) {
                cityNameText.setText(StringUtils.splitEnd(zoneCitySelect.getN(), "市"));
                // Filter data counts as loaded only when both the district and the subway tables
                // have rows for this city.
                boolean filterDataLoaded = DBHelper.getInstance().selectZoneCityDistrictOrderAsc(zoneCitySelect.getC()).size() > 0
                        && DBHelper.getInstance().selectCitySubwayOrderAsc(zoneCitySelect.getC()).size() > 0;
                if (filterDataLoaded) {
                    initCityFilters();
                    // Set only after the lists are built, so showFilterPopup never restores
                    // positions on lists that are still null.
                    popupExpanded = true;
                    // Both branches send the same DataQuery through the handler. Only the loaded
                    // branch builds the filter lists first.
                    DataQuery dataQuery = new DataQuery(1L, zoneCitySelect.getC(), zoneCitySelect.getC(), zoneCitySelect.getC(), zoneCitySelect.getC(), zoneCitySelect.getC(), 1L,1L,1L,1L);
                    ApiClient.getInstance().requestDataQuery(context, handler, dataQuery);
                } else {
                    DataQuery dataQuery = new DataQuery(1L, zoneCitySelect.getC(), zoneCitySelect.getC(), zoneCitySelect.getC(), zoneCitySelect.getC(), zoneCitySelect.getC(), 1L,1L,1L,1L);
                    ApiClient.getInstance().requestDataQuery(context, handler, dataQuery);
                }
            }
        }catch(Exception ex){
            // A failure here, such as a missing positioningCity or a bad coordinate string in
            // initCityFilters, is only logged, and the popup keeps showing the empty view.
            com.orhanobut.logger.Logger.d("SellersFragment initPopData" + ex, new Object[0]);
        }
    }

    public void setDistanceFilter(int distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public void setLeftLng(String leftLng) {
        this.leftLng = leftLng;
    }

    public void initCityFilters() {
        // 初始化各筛选浮动框的数据
        initFilterLists();
        initFeatureList();
        initSortList();
        initMajorList();
        // 刷新筛选列表
        refreshFilterLists();
        // The coordinates are parsed from strings. A non-numeric value throws
        // NumberFormatException, which is caught in loadFilterData.
        center = new LatLng(Double.valueOf(zoneCitySelect.getLat()), Double.valueOf(zoneCitySelect.getLnt()));
        if (!autoCenter) {
            animateMap(MapStatusUpdateFactory.newLatLng(center));
        }
        resetFilters();
    }

    public void setRatingFilter(int ratingFilter) {
        this.ratingFilter = ratingFilter;
    }

    public void setTopLat(String topLat) {
        this.topLat = topLat;
    }

    public void resetFilters() {
        // cityId follows the current city when one is known. Otherwise it keeps its previous
        // value.
        if (zoneCitySelect != null) {
            setCityId(zoneCitySelect.getC());
        }
        // 重置筛选参数
        setSellerType("0");
        setSubway("");
        setServiceFeature("");
        setBusinessCircle("");
        setDistrict("");
        setSortOrder("0");
        setSortField("0");
        setMinPrice(0);
        setDistanceFilter(0);
        setMaxPrice(0);
        setRatingFilter(0);
        setStarFilter(0);
    }

    public void setStarFilter(int starFilter) {
        this.starFilter = starFilter;
    }

    public void setRightLng(String rightLng) {
        this.rightLng = rightLng;
    }

    public void resetSortFilters() {
        // Clears only what isFilterActive(0) checks. Star, sort, seller type, location and feature
        // choices stay as they are.
        setRatingFilter(0);
        setDistanceFilter(0);
        setMinPrice(0);
        setMaxPrice(0);
        setRatingFilter(0);
    }

    public void setBottomLat(String bottomLat) {
        this.bottomLat = bottomLat;
    }

    public void refreshFilterLists() {
        // 重置筛选列表中的选中项
        if (circleAdapter != null && districtAdapter != null && sortAdapter != null && featureAdapter != null) {
            circleAdapter.clearSelection();
            districtAdapter.clearSelection();
            sortAdapter.resetSelection();
            majorAdapter.clearSelection();
            majorDetailAdapter.clearSelection();
            // Each list falls back to its first entry: the first location tab, the "不限" feature
            // and business rows, and the first sort option.
            circleAdapter.selectedFlags.set(0, true);
            // The middle list is reloaded with the hot business circles, the group under the first
            // location tab.
            districtAdapter.refreshData(0, filterGroups.get(0), true);
            featureAdapter.allChecked = true;
            sortAdapter.selected.set(0, true);
            majorAdapter.selectedFlags.set(0, true);
            majorDetailAdapter.refreshData(0, majorGroups.get(0), true);
            majorDetailAdapter.selectedFlags.set(0, true);
            // The third location column stays hidden after a reset.
            subwayList.setVisibility(View.GONE);
        }
        // Every filter box gets its down arrow and default color back, whether or not the adapters
        // exist.
        for (CheckBox cb : filterCheckBoxes) {
            cb.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            cb.setTextColor(defaultTextColor);
        }
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void initPopupViews() {
        dimOverlay = getView(R.id.dim_overlay);
        // Each layout is inflated with no parent so it can later be set as the popup's content
        // view.
        filterPopupView = context.getLayoutInflater().inflate(R.layout.act_filter_content, null);
        featurePopupView = context.getLayoutInflater().inflate(R.layout.act_filter_sell_features, null);
        sortPopupView = context.getLayoutInflater().inflate(R.layout.act_filter_sort, null);
        majorPopupView = context.getLayoutInflater().inflate(R.layout.act_filter_major, null);
        emptyPopupView = context.getLayoutInflater().inflate(R.layout.act_filter_empty, null);
        popupEmptyLayout = (EmptyLayout) emptyPopupView.findViewById(R.id.empty_layout);
        popupFooter = (LinearLayout) filterPopupView.findViewById(R.id.popup_footer);
        // Runs last because it closes the panel and may build the lists, and both need the views
        // inflated above.
        loadFilterData();
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * 初始化区域筛选列表
     */
    public void initFilterLists() {
        // 初始化筛选相关的列表
        circleList = (ListView) filterPopupView.findViewById(R.id.location_list);
        districtList = (ListView) filterPopupView.findViewById(R.id.service_list);
        subwayList = (ListView) filterPopupView.findViewById(R.id.business_list);

        circleTab = (TextView) filterPopupView.findViewById(R.id.location_tab);
        districtTab = (TextView) filterPopupView.findViewById(R.id.service_tab);
        subwayTab = (TextView) filterPopupView.findViewById(R.id.business_tab);
        // 添加筛选标签页

        List<String> tabNames = new ArrayList();
        // The tab names follow the same order as the three groups added to filterGroups below.
        tabNames.add("热门商圈");
        tabNames.add("区域");
        tabNames.add("地铁");

        // 距离选项
        List<SellerDistance> sellerDistances = new ArrayList<>();
        sellerDistances.add(new SellerDistance("500米", 500));
        sellerDistances.add(new SellerDistance("1000米", 1000));
        sellerDistances.add(new SellerDistance("2000米", 2000));
        sellerDistances.add(new SellerDistance("3000米", 3000));

        // 获取数据库中的筛选列表数据
        List sellerCircleHs = DBHelper.getInstance().selectZoneCityCBDisH(zoneCitySelect.getC());
        List districts = DBHelper.getInstance().selectZoneCityDistrictOrderAsc(zoneCitySelect.getC());
        List subways = DBHelper.getInstance().selectCitySubwayOrderAsc(zoneCitySelect.getC());

        // Cleared first so reloading a city replaces the groups instead of appending a second set.
        filterGroups.clear();// 清空集合
        filterGroups.add(sellerCircleHs);
        filterGroups.add(districts);
        filterGroups.add(subways);

        // Each FilterAdapter is constructed with its own int: 1 to 3 here and 4 and 5 in
        // initMajorList.
        circleAdapter = new FilterAdapter(this, context, tabNames, 1);
        districtAdapter = new FilterAdapter(this, context, new ArrayList<Object>(), 2);
        subwayAdapter = new FilterAdapter(this, context, new ArrayList<Object>(), 3);
        circleList.setAdapter(circleAdapter);
        districtList.setAdapter(districtAdapter);
        subwayList.setAdapter(subwayAdapter);

        filterPopupView.findViewById(R.id.tv_reset).setOnClickListener(new TabResetClickListener(this));
        filterPopupView.findViewById(R.id.tv_refresh).setOnClickListener(new RefreshClickListener(this));
    }

    public void initFeatureList() {
        ListView listView = (ListView) featurePopupView.findViewById(R.id.service_feature_list);
        List list = DBHelper.getInstance().selectSellerServiceFeatureDao();
        List list2 = DBHelper.getInstance().getSellerServicePromiseDao();
        List list3 = new ArrayList();
        // The "不限" entry is inserted at index 0 of the list the database returned, so it becomes
        // the first row.
        list.add(0, new SellerServiceFeature(0L, "不限", "不限", ""));
        Iterator it = list.iterator();
        // Features are wrapped with type 1, then promises with type 2, in one list. With 4
        // features and 2 promises there are 7 rows, and "不限" comes first.
        while (it.hasNext()) {
            list3.add(new SellerServiceFeaturePromise((SellerServiceFeature) it.next(), null, 1));
        }
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            list3.add(new SellerServiceFeaturePromise(null, (SellerServicePromise) it2.next(), 2));
        }
        this.featureAdapter = new ServicePromiseAdapter(this, context, R.layout.item_filter_feature, list3);
        listView.setAdapter(this.featureAdapter);
        this.featurePopupView.findViewById(R.id.tv_confirm).setOnClickListener(new FilterConfirmListener(this));
        this.featurePopupView.findViewById(R.id.tv_feature_reset).setOnClickListener(new AdapterRefreshListener(this));
    }

    public void initSortList() {
        ListView listView = (ListView) sortPopupView.findViewById(R.id.sort_list);
        List list2 = new ArrayList();
        // refreshFilterLists selects index 0, "智能排序", by default.
        list2.add("智能排序");
        list2.add("星级排序");
        list2.add("评分排序");
        this.sortAdapter = new StringChoiceAdapter(this, context, R.layout.item_filter_all, list2);
        listView.setAdapter(this.sortAdapter);
    }


    public void initMajorList() {
        majorList = (ListView) majorPopupView.findViewById(R.id.major_list);
        majorDetailList = (ListView) majorPopupView.findViewById(R.id.major_detail_list);
        List list = new ArrayList();
        // The left column has the single heading "经营业务". Its rows go to the detail list through
        // majorGroups.
        list.add("经营业务");
        majorGroups.clear();
        List selectSellerMajor = DBHelper.getInstance().selectSellerMajor();
        // The "不限" entry goes first, so refreshFilterLists selecting index 0 means no business
        // filter.
        selectSellerMajor.add(0, new SellerMajorBusiness(0L, "不限", 0, "不限制"));
        majorGroups.add(selectSellerMajor);
        this.majorAdapter = new FilterAdapter(this, context, list, 4);
        this.majorDetailAdapter = new FilterAdapter(this, context, new ArrayList(), 5);
        majorList.setAdapter(this.majorAdapter);
        majorDetailList.setAdapter(this.majorDetailAdapter);
    }

    public void requestLocation(){
        // The fix request is skipped when initMap made no location client. The filter reset below
        // runs either way.
        if(this.locationClient!=null){
            ToastUtil.showLongToast("正在获取您的位置");
            this.locating = true;
            locateButton.setVisibility(View.GONE);
            locateProgress.setVisibility(View.VISIBLE);
            this.locationClient.requestLocation();
        }
        // After resetSortFilters zeroes all four values checked by case 0, enabled is false here,
        // so the first box always gets the down arrow.
        resetSortFilters();
        boolean enabled = isFilterActive(0);
        filterCheckBoxes[0].setCompoundDrawablesWithIntrinsicBounds(null, null, enabled ? arrowUpDrawable : arrowDownDrawable, null);
    }

    @Override
    public void onClick(View v) {
        // Tapping a different filter box unchecks the previous one, so only one dropdown box is
        // checked at a time.
        if (v instanceof CheckBox) {
            if(selectedCheckBox!=null){
                if(v != selectedCheckBox){
                   uncheckBox(selectedCheckBox);
                }
            }
            selectedCheckBox= (CheckBox) v;
        }
        switch (v.getId()) {
            case R.id.btn_switch_mode:
                setDisplayMode(displayMode==0?1:0);
                break;
            case R.id.city_name_text:
                Navigator.openCityLocation(context);
                break;
            //搜索
            case R.id.title_search_tv:
                Navigator.openSearch(context);
                break;
            case R.id.cb_location:
                // The tab label is hidden before the popup toggles, so the checked box replaces
                // its label while its dropdown is open.
                highlightFilterTab(0);
                toggleFilterPopup(filterPopupView, filterCheckBoxes[0]);
                break;
            case R.id.cb_service:
                highlightFilterTab(1);
                toggleFilterPopup(featurePopupView, filterCheckBoxes[1]);
                break;
            case R.id.cb_sort:
                highlightFilterTab(2);
                toggleFilterPopup(sortPopupView, filterCheckBoxes[2]);
                break;
            case R.id.cb_business:
                highlightFilterTab(3);
                toggleFilterPopup(majorPopupView, filterCheckBoxes[3]);
                break;
            case R.id.list_mode_button:
                setDisplayMode(0);
            break;
            case R.id.map_mode_button:
                setDisplayMode(1);
            break;
            // 地图缩放
            case R.id.zoom_in_button:
                animateMap(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.zoom_out_button:
                animateMap(MapStatusUpdateFactory.zoomOut());
                break;
            // 定位
            case R.id.map_container:
                requestLocation();
                break;
            case R.id.seller_card:
                // selectedSeller is set by showSellerInfo, which is also when the card becomes
                // visible.
                Navigator.openSellersInfo(context, this.selectedSeller);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.act_filter_content_bak2);
    }

    @Override
    public void onDestroy() {
        try {
            // The location client and orientation monitor are created only when mapView is, so
            // this one check covers all four calls. Exceptions are logged so super.onDestroy still
            // runs.
            if (mapView != null) {
                locationClient.stop();
                orientationHelper.stopListening();
                baiduMap.setMyLocationEnabled(false);
                mapView.onDestroy();
            }
        } catch (Exception err) {
            com.orhanobut.logger.Logger.e("SellersFragment onDestroy " + err, new Object[0]);
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        // The window is already closing, so only the boxes, overlay and tab labels are reset.
        closeFilterPanel(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The orientation monitor is stopped only together with a running location client.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            orientationHelper.stopListening();
        }
        com.umeng.analytics.MobclickAgent.onPageEnd("SellersFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the location client is restarted here. The orientation monitor restarts in onStart.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        com.umeng.analytics.MobclickAgent.onPageStart("SellersFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
            orientationHelper.startListening();
        }
        // 启动定位
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
    }

    public void loadSellers() {
        // Map mode only. The request carries the viewport box, the city, the location and feature
        // filters, and the seller type, but no price, rating, distance, star or sort values.
        if (this.displayMode == 1) {
            if (this.mapView != null && updateViewportBounds()) {
                ApiClient.getInstance().requestMapSellers(this.context, handler, mapPageSize, mapPageIndex, getCityId(), getBusinessCircle(), getDistrict(), getSubway(), getServiceFeature(), getLeftLng(), getTopLat(), getRightLng(), getBottomLat(), getSellerType());
            }
        }
    }

    /**
     * 分页加载数据
     */
    public void loadMoreSellers() {
        if (this.displayMode == 0) {
            // With a star filter or seller type "3", LocationHelper first gets a location and
            // hands it to SellersLocationHandler. Otherwise the list request is sent now, with the
            // city taken from zoneCitySelect.
            if (getStarFilter() > 0 || getSellerType().equals("3")) {
                new LocationHelper().requestLocation(this.context, new SellersLocationHandler(this));
            } else {
                ApiClient.getInstance().requestSellers(this.context, handler, pageSize, pageIndex, zoneCitySelect.getC(), getBusinessCircle(), getDistrict(), getSubway(), getServiceFeature(),
                        getMinPrice(), getDistanceFilter(), getMaxPrice(), getRatingFilter(), getStarFilter(), getSortField(), getSortOrder(), getSellerType());
            }
        }
    }

    /**
     * Converts the visible map strip into a lat/lng box for the map query. Bottom-left is screen
     * point (0, mapBottomPixel) and top-right is (screenWidth, 0). topLat and leftLng
     * take the bottom-left corner, and bottomLat and rightLng take the top-right one, as the field
     * docs describe. It returns false when there is no map or the projection throws, and
     * loadSellers then sends no request.
     */
    public boolean updateViewportBounds() {
        boolean success = false;
        try {
            if (mapView != null) {
                Point bottomLeft = new Point();
                bottomLeft.x = 0;
                bottomLeft.y = mapBottomPixel;
                // Projection turns screen pixels into map coordinates. y 0 is the top edge of the
                // map view and mapBottomPixel is the bottom of the visible map strip.
                LatLng bottomLeftCoord = this.mapView.getMap().getProjection().fromScreenLocation(bottomLeft);
                Point topRight = new Point();
                topRight.x = screenWidth;
                topRight.y = 0;
                LatLng topRightCoord = this.mapView.getMap().getProjection().fromScreenLocation(topRight);
                // The coordinates are stored as decimal strings, so 39.9 becomes "39.9".
                setTopLat("" + bottomLeftCoord.latitude);
                setLeftLng("" + bottomLeftCoord.longitude);
                setBottomLat("" + topRightCoord.latitude);
                setRightLng("" + topRightCoord.longitude);
                success = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * Holds exactly the overlays added by showSellerMarkers, so only seller markers are removed
     * and the location layer stays.
     */
    private List<Marker> sellerMarkers = new ArrayList<>();

    /**
     * 清除地图中商家图标
     */
    public void clearSellerMarkers() {
        for (Marker sellerMarker : sellerMarkers) {
            sellerMarker.remove();
        }
        // Emptied after removal, so a second call does nothing.
        sellerMarkers.clear();
    }

    @Override
    public void setUserVisibleHint(boolean activation) {
        try {
            // isVisible requires the fragment's view to exist. The setup order matters: initViews
            // binds what the map, popups and setDisplayMode use, and setDisplayMode needs
            // filterPopup.
            if (isVisible() && activation && !fragmentInitialized) {
                initViews();// 控件视图
                initMap(); // 地图及Marker图标
                initPopupWindows(); // 预置浮动框内容
                setDisplayMode(1);// 默认地图模式
                loadingComplete();
                fragmentInitialized = true;
            }
            // Becoming visible restarts location and heading updates through onStart. Becoming
            // hidden stops them through onPause. Both are called directly from here.
            if (activation && fragmentInitialized) {
                onStart();
            } else {
                onPause();
            }
        } catch (Exception ex) {
            com.orhanobut.logger.Logger.d("地图页面初始化setUserVisibleHint异常", new Object[]{ex});
            // Any setup failure shows the error state with a retry listener. fragmentInitialized
            // stays false, so a later visible call runs the setup again.
            emptyLayout.showError(new EmptyRetryListener(this));
        }
        super.setUserVisibleHint(activation);
    }

    BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
    public EmptyLayout popupEmptyLayout;
    SellerAdapter sellerAdapter;
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusListener(this);
    BaiduMap.OnMapLoadedCallback mapLoadedListener = new MapLoadedListener(this);
    /**
     * Starts false.
     */
    boolean mapLoaded = false;

    /**
     * Map requests send this stored value, which resetFilters sets from the current city.
     */
    public long getCityId() {
        return cityId;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public String getDistrict() {
        return district;
    }

    public String getSubway() {
        return subway;
    }

    public String getServiceFeature() {
        return serviceFeature;
    }

    public String getLeftLng() {
        return leftLng;
    }

    public String getTopLat() {
        return topLat;
    }

}
