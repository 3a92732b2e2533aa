/*
 * Shows one product's detail screen: the product and seller codes come from the launching intent,
 * ApiClient is asked for the detail, and bindProductData then fills the banner, texts, promotion
 * rows, service badges, spec tags and a WebView from the product, sellerInfo and comboList fields.
 * The same WeakHandler is passed to every ApiClient call made here. The selected spec id is shared
 * state: it is seeded from the intent, settled in bindProductData, and then read by the price,
 * collect and add-to-cart logic. The status string S decides both how the buy buttons look and
 * whether the click paths go ahead. Adding to the cart also flies a copy of the main image across
 * a transparent overlay on the window's decor view.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.orhanobut.logger.Logger;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.LabelViewFactory;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.location.WebViewConfigurer;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.ProductDetail4Combos;
import com.quatabex.biyinjishi.model.ProductDetail4SellerInfo;
import com.quatabex.biyinjishi.model.ProductsSimple;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.widget.BtnAddLess;
import com.quatabex.biyinjishi.widget.Flowlayout.TagAdapter;
import com.quatabex.biyinjishi.widget.Flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情
 */
public class ProductInfoActivity extends BaseActivity implements View.OnClickListener {
    /**头部图片轮播控件*/
    private com.bigkoo.convenientbanner.ConvenientBanner bannerView;
    /**内容布局，不包括头部图片*/
    private RelativeLayout contentLayout;
    /**网页详情控件*/
    private WebView detailWebView;


    /*收藏和加入购物车按钮*/
    TextView collectButton;
    private TextView addToCartButton, buyNowButton;
    private TextView cartIconView;
    TextView cartCountView;

    private TextView titleView,  subtitleView, promoCutView, promoGiftView, descriptionView, sellerNameView;
    TextView priceView;
    private TextView shortDescView;

    private LinearLayout promoCutLayout, promoGiftLayout, serviceLayout;
    private RelativeLayout sellerLayout;


    TagFlowLayout specFlowLayout;

    private BGAFlowLayout badgeFlowLayout;

    BtnAddLess quantityButton;

    /*接收数据相关*/
    ProductsSimple product; //产品详情页面的基本信息对象
    ProductDetail4SellerInfo sellerInfo; //商家信息
    List<ProductDetail4Combos> comboList; //规格列表
    /**头部轮播图片链接*/
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**轮播图片对应的图片查看对象*/
    ArrayList<ImgZoom> zoomImages = new ArrayList<>();
    /**规格ID和收藏标记的映射*/
    Map<Long, Integer> comboFlagMap = new HashMap<>();



    int selectedComboIndex = 0; //当前选中的规格索引

    private int selectedComboPosition = 0;
    /**产品编号相关*/
    long selectedComboId = 0;
    /**
     * Filled from intent extras in readIntentExtras; 0 is the default when an extra is absent, and
     * initData treats 0 in productId or sellerId as missing.
     */
    private long initialComboId, productId, sellerId;


    /**
     * Handed to ApiClient on every request (detail, cart query, add to cart, collect), so all
     * replies for this screen share one handler.
     */
    public WeakHandler handler = new WeakHandler(new ProductInfoHandler(ProductInfoActivity.this));

    /**
     * Overlay for the add-to-cart animation, built on first use by getFlyContainer and reused
     * afterwards.
     */
    private ViewGroup flyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);

        loadingStart();

        // Extras must be read before initData, which needs productId and sellerId to decide
        // whether to request anything.
        readIntentExtras();

        initView();

        initData();

    }

    public void readIntentExtras() {
        // The extra keys are "SC", "C" and "PCC"; getLongExtra returns 0 when a key is missing.
        productId = getIntent().getLongExtra("SC", 0);
        sellerId = getIntent().getLongExtra("C", 0);
        //可能有值
        initialComboId = getIntent().getLongExtra("PCC", 0);
        // A non-zero spec id from the previous screen pre-selects that spec; bindProductData
        // matches it against each combo's C.
        if(initialComboId != 0) {
            selectedComboId = initialComboId;
        }
        Logger.d("产品编号" + initialComboId, new Object[0]);
    }

    @Override
    public void initView() {
        bannerView = getView(R.id.bannerView);
        // Banner height comes from a DimenConstants helper computed from the screen width, so the
        // image area scales with the device.
        bannerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenConstants.getThreeQuarterScreenWidth(context)));
        contentLayout = getView(R.id.content_layout);
        //设置内容布局的最小高度
        //获取系统窗口高度，需要减掉状态栏
        int windowWidth = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusHeight(context);
        // The minimum is the screen height minus the status bar, so the content area fills at
        // least one window even when the product data is short.
        contentLayout.setMinimumHeight(windowWidth);
        detailWebView = getView(R.id.product_detail_webview);
        // The WebView is configured before bindProductData loads product.DURL into it.
        WebViewConfigurer.configure(detailWebView, context);

        getView(cn.tan.lib.R.id.back_btn).setOnClickListener(this);
        titleView = getView(R.id.product_info_title);
        priceView = getView(R.id.product_info_price);
        subtitleView = getView(R.id.product_info_subtitle);
        promoCutView = getView(R.id.promo_cut_text_view);
        promoGiftView = getView(R.id.promo_gift_text_view);
        descriptionView = getView(R.id.product_info_description);
        sellerNameView = getView(R.id.product_info_seller_name);
        promoCutLayout = getView(R.id.promo_cut_layout);
        promoGiftLayout = getView(R.id.promo_gift_layout);
        serviceLayout = getView(R.id.product_info_badge_layout);
        sellerLayout = getView(R.id.product_info_seller_layout);
        specFlowLayout = getView(R.id.product_like_flow_layout);
        shortDescView = getView(R.id.product_info_short_desc);
        quantityButton = getView(R.id.product_quantity_btn_add_less);
        badgeFlowLayout = getView(R.id.product_info_badge_flow);
        collectButton = getView(R.id.product_all_collect_btn);
        collectButton.setOnClickListener(this);
        addToCartButton = getView(R.id.product_all_add_to_shopcart_btn);
        addToCartButton.setOnClickListener(this);
        buyNowButton = getView(R.id.product_all_buy_now_btn);
        buyNowButton.setOnClickListener(this);
        cartIconView = getView(R.id.product_cart_icon_btn);
        cartIconView.setOnClickListener(this);
        cartCountView = getView(R.id.cart_count_text);
        getView(R.id.product_info_share).setOnClickListener(this);

    }

    @Override
    public void initData() {
        // With either code missing the screen closes right after a toast, and no request is sent.
        if(productId == 0 || sellerId == 0) {
            ToastUtil.showLongToast(context, "产品标识和商家标识为空");
            finish();
        } else {
            ApiClient.getInstance().requestProductDetail(context, handler, productId, sellerId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is re-queried on every resume, not only on create, so the badge stays current
        // after returning from another screen.
        if(ApiClient.getInstance().isLogin(context)) { //如果已经登录
            //查询购物车
            ApiClient.getInstance().queryShopCart(context, handler);
        }
        // Before the detail has been bound, imageUrls is empty and this call does nothing;
        // bindProductData starts playback itself once the URLs are in.
        startBannerAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the start in onResume, so the banner does not keep turning while the screen
        // is hidden.
        stopBannerAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown errors are caught and printed so that a failure here does not escape onDestroy.
        try {
            if(bannerView != null)  {
                bannerView.stopTurning();
                bannerView = null;
            }

            for (ImageView imageView : flyImageViews) {
                imageView = null;
            }

            // The WebView is stopped, emptied and destroyed in that order before the activity goes
            // away.
            if(detailWebView != null) {
                detailWebView.stopLoading();
                detailWebView.removeAllViews();
                detailWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Examples: 5 shows "5", 150 shows "99+", and 0 or any negative count hides the badge.
     */
    public void setCartBadgeCount(int count) {
        try {
            if(count > 0) {
                cartCountView.setVisibility(View.VISIBLE);
                if(count > 99) {
                    cartCountView.setText("99+");
                } else {
                    cartCountView.setText("" + count);
                }
            } else {
                cartCountView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //绑定获取到的产品详情信息
    public void bindProductData() {

        //可以购买
        if(product.S.equals("50")) {
            // "50" is the only status that gets the active red and orange backgrounds; every other
            // value gets grey ones.
            addToCartButton.setBackgroundResource(R.drawable.round_button_red_bg);
            buyNowButton.setBackgroundResource(R.drawable.round_button_orange_bg);
        } else {
            //不可购买时灰色按钮
            addToCartButton.setBackgroundResource(R.drawable.round_button_darkgrey_bg);
            buyNowButton.setBackgroundResource(R.drawable.round_button_grey_bg);
        }

        // The add button doubles as a status label: it reads as the add action only for status
        // "50" and otherwise shows the reason buying is blocked.
        addToCartButton.setText(getBuyButtonText());


        //加载产品详情网页
        detailWebView.loadUrl(product.DURL);


        //头部轮播图，最多5张
        if(StringUtils.isUrl(product.P)) {
            // Up to five images, P through P4 in that order; a field is skipped unless
            // StringUtils.isUrl accepts it, so the banner may show fewer.
            imageUrls.add(product.P);
        }
        if(StringUtils.isUrl(product.P1)) {
            imageUrls.add(product.P1);
        }
        if(StringUtils.isUrl(product.P2)) {
            imageUrls.add(product.P2);
        }
        if(StringUtils.isUrl(product.P3)) {
            imageUrls.add(product.P3);
        }
        if(StringUtils.isUrl(product.P4)) {
            imageUrls.add(product.P4);
        }


        for (int i = 0; i < imageUrls.size(); i++) {
            //本地没有缩略图，所以只有大图
            ImgZoom zoom = new ImgZoom("", imageUrls.get(i), true, "");
            // One zoom entry per banner URL, with the same index, holding the large image and an
            // empty thumbnail.
            zoomImages.add(zoom);
        }

        titleView.setText(product.N);

        shortDescView.setText(product.SD);
        // The subtitle is always cleared, whatever the data holds.
        subtitleView.setText("");

        descriptionView.setText(product.D);

        sellerNameView.setText(sellerInfo.SN);



        // Each promotion row appears only when its text is non-empty, so a product with no
        // promotions shows neither row.
        if (StringUtils.isEmpty(product.PTCs)) {
            promoCutLayout.setVisibility(View.GONE);
        }else {
            promoCutLayout.setVisibility(View.VISIBLE);
            promoCutView.setText(product.PTCs);
        }
        if (StringUtils.isEmpty(product.PTMs)) {
            promoGiftLayout.setVisibility(View.GONE);
        }else {
            promoGiftLayout.setVisibility(View.VISIBLE);
            promoGiftView.setText(product.PTMs);
        }


        // The page indicator uses two drawables, one for the inactive dot and one for the active
        // dot.
        if(bannerView != null) {
            //加载本地和网络图片
            bannerView.setPages(new ProductImageHolderCreator(this), imageUrls)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.block_grey_corner, R.drawable.block_blue_dot});
        }




        //banner自动播放
        startBannerAutoPlay();


        // Each flag above 0 appends one labeled row to the badge flow, in this fixed order; a
        // product with no flags leaves the flow empty.
        if(product.IV > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "认", "#0099ff", "认证商家"));
        }

        if(product.IDFS > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "送", "#66cc33", "同城免费送货"));
        }
        if(product.ISPW > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "立", "#ff9966", "进店立等可取"));
        }

        if(product.IPIC > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "普", "#ff3366", "报价包含普通发票"));
        }
        if(product.IPIV > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "增", "#ff3366", "报价包含增值税票"));
        }
        if(product.IRP > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "荐", "#ffcc00", "推荐产品"));
        }
        if(product.IHP > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "热", "#ff6666", "热门产品"));
        }
        if(product.IB > 0) {
            badgeFlowLayout.addView(LabelViewFactory.createLabeledRow(context, "优", "#ff33ff", "优选商家"));
        }



        //如果没有服务标签，则隐藏
        if(badgeFlowLayout.getChildCount() == 0) {
            // With no badges, both side layouts around the badge flow are hidden, so an empty
            // service area takes no space.
            getView(R.id.product_info_badge_left_layout).setVisibility(View.GONE);
            getView(R.id.product_info_badge_right_layout).setVisibility(View.GONE);
        } else {
            getView(R.id.product_info_badge_left_layout).setVisibility(View.VISIBLE);
            getView(R.id.product_info_badge_right_layout).setVisibility(View.VISIBLE);
        }


        //跳转商家店铺
        sellerLayout.setOnClickListener(this);

        /*******产品规格循环显示*/
        String[] dealChoices = new String[comboList.size()];

        //默认价格
        String price = "0.00";
        // Example with combos C=11 and C=12: with no incoming id, the first pass sets
        // selectedComboId to 11, and price and position come from combo 0. With an incoming id of
        // 12, price and position come from index 1. An incoming id that matches no combo keeps the
        // first combo's price and position 0.
        for (int i = 0; i < comboList.size(); i++) {
            ProductDetail4Combos choice = comboList.get(i);
            //规格描述
            dealChoices[i] = choice.ComD;
            //这里需要当默认选中没有选中项的时候价格显示第一项的价格
            if(i == 0) {
                //默认选中第一个
                price = choice.CP + "";
            }
            // Once selectedComboId is non-zero, only a combo whose C equals it can change the
            // price and position.
            if(selectedComboId != 0) {
                //如果是从规格处点击商品，则该ID为前一个页面的选中项ID
                if(selectedComboId == choice.C) {
                    //选中项的价格和索引
                    price = choice.CP + "";
                    selectedComboPosition = i;
                }
            } else {
                //没有选中项时，取默认规格的价格
                if(choice.ID == 1) {
                    price = choice.CP + "";
                }
                // This branch only runs while the id is still 0, so in practice it takes the first
                // combo's C and every later pass goes through the matching branch.
                selectedComboId = choice.C;
            }
            // The collect flag for every combo is stored by its C, so later collect toggles can
            // look it up without the list.
            comboFlagMap.put(choice.C, choice.IIF);
        }
        //按收藏状态设置收藏按钮图标

        if(Integer.valueOf(1).equals(comboFlagMap.get(selectedComboId))) {
            // Only a stored flag of exactly 1 counts as collected; an id missing from the map
            // yields null and shows the uncollected icon.
            collectButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.collected, 0, 0);
        } else {
            collectButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.collect, 0, 0);
        }


        //显示初始化刷新的规格下的价格
        try {
            // If the price string does not parse as a double, it is shown raw after the currency
            // sign instead of being formatted.
            priceView.setText("￥" + StringUtils.doubleTwoDecimalPlaces(Double.parseDouble(price)));
        } catch (Exception e) {
            priceView.setText("￥" + price);
            e.printStackTrace();
        }
        //绑定规格数据
        TagAdapter<String> specAdapter = new ProductTagAdapter(ProductInfoActivity.this, dealChoices);
        // Tag positions match comboList indexes, because dealChoices was filled in the same order.
        specFlowLayout.setAdapter(specAdapter);
        //添加选中事件
        specFlowLayout.setOnTagClickListener(new ComboTagClickListener(ProductInfoActivity.this));
        //设置默认选中项
        specAdapter.setSelectedList(new int[]{selectedComboPosition});

    }


    /**
     * Unlike getBuyButtonText, this shows a toast for each blocked status: "60" paused, "70" off
     * the shelf, anything else generally unavailable.
     */
    public boolean canBuy() {
        //可以购买
        boolean canBuy = false;
        if(product.S.equals("50")) {
            canBuy = true;
        } else {
            if(product.S.equals("60")) {
                ToastUtil.showToast("该产品已暂停交易");
            } else if(product.S.equals("70")) {
                ToastUtil.showToast("该产品已下架");
            } else {
                ToastUtil.showToast("该产品暂时不能购买");
            }
        }
        return canBuy;
    }


    /**
     * Maps the status to the add button's label, using the same three blocked cases and texts as
     * the toasts in canBuy.
     */
    public String getBuyButtonText() {
        String buyText;
        if(product.S.equals("50")) {
            buyText = "加入购物车";
        } else {
            if(product.S.equals("60")) {
                buyText = "该产品已暂停交易";
            } else if(product.S.equals("70")) {
                buyText = "该产品已下架";
            } else {
                buyText = "该产品暂时不能购买";
            }
        }
        return buyText;
    }



    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The collect button toggles: when the selected spec's flag is 1 it calls cancelCollect,
        // otherwise addCollect, and both need a login first.
        switch (viewId) {
            //返回按钮
            case cn.tan.lib.R.id.back_btn:
                finish();
                break;
            //分享按钮
            case R.id.product_info_share:
                // The share title joins the product name, sellerInfo.SCN, a dash and the seller
                // name; the product URL and main image go along with it.
                String shareTitle = product.N + sellerInfo.SCN + "-" + sellerInfo.SN;
                Navigator.openShare(context, product.N + "-示例商城", shareTitle, product.SURL, product.P);
                break;
            //商家店铺
            case R.id.product_info_seller_layout:
                SellerSimple seller = new SellerSimple();
                // Only type and S_C are set on the SellerSimple before it is handed to Navigator.
                seller.type = -1;
                seller.S_C = sellerInfo.SC;
                Navigator.openSellersInfo(context, seller);
                break;
            //加入购物车
            case R.id.product_all_add_to_shopcart_btn:

                // canBuy runs first, so a blocked product shows its toast without any login check;
                // the animation plays only after the request is sent.
                if(canBuy() && ApiClient.getInstance().checkLogin(context)) {
                    // productId holds the seller's code (extra SC) and sellerId the product's, as for addCollect.
                    ApiClient.getInstance().addShopCart(context, handler, productId + "", sellerId + "", selectedComboId + "", quantityButton.count + "");
                    playAddToCartAnimation();
                }

                break;
            //收藏
            case R.id.product_all_collect_btn:
                //查询是否已登录

                if(ApiClient.getInstance().checkLogin(context)) {

                    //如果产品已经收藏，则本次点击是取消收藏
                    if(Integer.valueOf(1).equals(comboFlagMap.get(selectedComboId))) {
                        //取消收藏
                        ApiClient.getInstance().cancelCollect(context, handler, selectedComboId + "", "");
                    } else {
                        //加入到收藏夹
                        ApiClient.getInstance().addCollect(context, handler, productId, sellerId, selectedComboId);
                    }
                }

                break;
            case R.id.product_all_buy_now_btn:
                // Buy now does not add the item; for a buyable product it just opens the cart
                // screen.
                if(canBuy()) {
                    Navigator.openShopCart(context);
                }
                break;

            case R.id.product_cart_icon_btn:
                // The cart icon opens the cart whatever the product status or login state.
                Navigator.openShopCart(context);
                break;
            default:
                break;
        }
    }






    /**
     * 启动自动播放
     */
    public void startBannerAutoPlay() {
        try {
            // The guard makes this safe to call before data arrives or after onDestroy has cleared
            // bannerView; turning pages every 4000 ms.
            if(null != bannerView && imageUrls != null && imageUrls.size() > 0) {
                bannerView.startTurning(4000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止自动播放
     */
    public void stopBannerAutoPlay() {
        try {
            if(null != bannerView && imageUrls != null && imageUrls.size() > 0) {
                bannerView.stopTurning();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*****************加入到购物车动画***********/

    /**
     * 重置View到购物按钮的X、Y坐标，准备动画
     */
    private View positionView(ViewGroup container, View targetView, int[] loc_int) {
        // The flying view starts at the centre of the add button, in window coordinates taken from
        // getLocationInWindow.
        int x = loc_int[0] + addToCartButton.getWidth()/ 2;
        int y = loc_int[1] + addToCartButton.getHeight() / 2;
        // LinearLayout params are used because the fly container is a LinearLayout; the margins
        // place the view since a LinearLayout has no absolute positioning.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenConstants.dp40, DimenConstants.dp40);
        params.leftMargin = x;
        params.topMargin = y;
        targetView.setLayoutParams(params);
        return targetView;
    }

    private ViewGroup getFlyContainer() {
        // First call: a transparent, full-size LinearLayout is added to the decor view so the
        // flying image can cross the whole window above the content.
        if(flyContainer == null) {
            ViewGroup androidContent = (ViewGroup) getWindow().getDecorView();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //设置透明颜色
            linearLayout.setBackgroundResource(android.R.color.transparent);
            androidContent.addView(linearLayout);
            return linearLayout;
        } else {
            //每次操作后刷新飞动对象零时容器
            flyContainer.removeAllViews();
            // Later calls clear the previous flying image, so at most one is shown at a time.
            return flyContainer;
        }
    }



    /**存放飞的ImageView*/
    List<ImageView> flyImageViews = new ArrayList<>();
    int countedCartLines, cartCount;
    /**飞的ImageView*/
    ImageView flyImageView;
    /**是否播放加入购物车动画*/
    boolean flyAnimationEnabled = true;

    public void playAddToCartAnimation() {
        // With the flag false, the add request is still sent but no animation plays.
        if(flyAnimationEnabled) {
            //加入购物车按钮的坐标
            int loc_int[] = new int[2];
            // Start point: the add button's position in the window.
            addToCartButton.getLocationInWindow(loc_int);
            flyImageView = new ImageView(ProductInfoActivity.this);
            flyImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoaderUtil.getInstance().displayImage(context, product.P, flyImageView);
            // The caller stores the container, so the next call to getFlyContainer takes the reuse
            // branch.
            flyContainer = getFlyContainer();
            flyContainer.addView(flyImageView);
            View view = positionView(flyContainer, flyImageView, loc_int);

            //购物车图标的坐标
            int start_loc[] = new int[2];
            cartIconView.getLocationInWindow(start_loc);

            //计算X、Y偏移量
            int offsetX = 0 - loc_int[0];
            int offsetY = start_loc[1] - loc_int[1];

            // offsetX is minus the button's left position, so this part moves a third of the way
            // (plus 5) toward the left edge while dropping by the dp400 minus dp40 constants; it
            // holds its end state afterwards.
            TranslateAnimation translateAnimationY0 = new TranslateAnimation(0, offsetX/3 + 5, 0, DimenConstants.dp400 - DimenConstants.dp40);
            translateAnimationY0.setInterpolator(new AccelerateInterpolator());
            //保持动画结束
            translateAnimationY0.setFillAfter(true);

            //位移动画
            TranslateAnimation translateAnimationX0 = new TranslateAnimation(0, offsetX / 5, 0, -DimenConstants.dp400);

            //点击初始缩放
            ScaleAnimation scale0 = new ScaleAnimation(1,0.5f,1, 0.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            //透明度动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.4f);

            // false means each child keeps its own interpolator, so only the drop accelerates; the
            // set shrinks to half size around the centre and fades to 0.4 alpha while the two
            // translations add up.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scale0);
            animationSet.addAnimation(translateAnimationX0);
            animationSet.addAnimation(translateAnimationY0);
            animationSet.addAnimation(alphaAnimation);
            // The duration set on the set applies to every child animation, so all four run
            // together for 700 ms.
            animationSet.setDuration(700);
            view.startAnimation(animationSet);
            animationSet.setAnimationListener(new FlyAnimationListener(this));
        }
    }

}
