/*
 * Shows one shop product's detail page. onCreate reads category ids from the intent, shows the
 * loading state and asks ApiClient.getProductDetail for the product, and the reply goes to the
 * TaoBaoHandler wrapped in handler. initView lays out a transparent title bar, a square image
 * banner, price, sales, shop and level rows, and a WebView for the detail URL, all filled from
 * product, which must be set before initView runs. The banner auto-turns while the activity is
 * resumed and stops on pause and destroy. addLevelViews turns the product's CNum into one to five
 * tier icons.
 */
package com.quatabex.biyinjishi.ui.product;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.WebViewConfigurer;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.ProductsSimple;
import com.quatabex.biyinjishi.widget.ScrollViewContainer;

import java.util.ArrayList;
import java.util.List;

public class ProductByTaoBaoActivity extends BaseActivity
{
    /**
     * Holds the image URLs that passed StringUtils.isUrl, in P to P4 order. It drives both the
     * banner pages and zoomImages.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();

    private ConvenientBanner banner;
    RelativeLayout titleBar;

    long categoryId;
    /**
     * Wraps a TaoBaoHandler bound to this activity and is passed to getProductDetail, so the reply
     * comes back here.
     */
    public WeakHandler handler = new WeakHandler(new TaoBaoHandler(this));
    /**
     * Holds one ImgZoom per banner URL, in the same order.
     */
    ArrayList<ImgZoom> zoomImages = new ArrayList<>();
    TextView collectButton;
    private ActionBarWidget detailActionBar;
    private NestedScrollView scrollView;
    private LinearLayout levelContainer;
    private Drawable levelDrawable;
    WebView detailWebView;
    ProductsSimple product;
    List<ImageView> levelImages = new ArrayList<>();
    private long parentCategoryId;
    private int subCategoryId;
    long shopCategoryId;

    public void readIntent()
    {
        // All four extras default to 0 when absent. SC and C are the two sent with the detail
        // request.
        this.shopCategoryId = getIntent().getLongExtra("SC",0);
        this.categoryId = getIntent().getLongExtra("C", 0);
        this.parentCategoryId = getIntent().getLongExtra("PCC", 0);
        this.subCategoryId = getIntent().getIntExtra("SSC", 0);
    }

    // Picks the level icon for the count's tier and adds one to five of them
    public void addLevelViews(long cNums)
    {
        // Counts below 251 match no tier. count then stays 1 and levelDrawable keeps its current
        // value, which is null if it was never set, so one icon with that drawable is added.
        int count = 1;
        // Tier bounds are inclusive. Example: 750 falls in 501–1000 and gives two blue icons, and
        // 10000 is the last blue count and gives five.
        if (cNums>=251&cNums<=10000){
            this.levelDrawable = ContextCompat.getDrawable(this,R.mipmap.s_rate_blue);
            if(cNums>=251&&cNums<=500){
                count = 1;
            }else if(cNums>=501&&cNums<=1000){
                count = 2;
            }else if(cNums>=1001&&cNums<=2000){
                count = 3;
            }else if(cNums>=2001&&cNums<=5000){
                count = 4;
            }else {
                count = 5;
            }
        }else if(cNums>=10001&&cNums<=500000){
            // Example: 30000 lies in 20001–50000 and gives two cap icons, and 300000 gives five.
            this.levelDrawable = ContextCompat.getDrawable(this,R.mipmap.s_rate_cap);
            if(cNums>=10001&&cNums<=20000){
                count = 1;
            }else if(cNums>=20001&&cNums<=50000){
                count = 2;
            }else if(cNums>=50001&&cNums<=100000){
                count = 3;
            }else if(cNums>=100001&&cNums<=200000){
                count = 4;
            }else {
                count = 5;
            }
        }else if(cNums>=500001){
            // This tier has no upper bound. Example: 3000000 gives three crown icons, and anything
            // above 10000000 gives five.
            this.levelDrawable = ContextCompat.getDrawable(this,R.mipmap.s_rate_crown);
            if(cNums>=500001&&cNums<=1000000){
                count = 1;
            }else if(cNums>=1000001&&cNums<=2000000){
                count = 2;
            }else if(cNums>=2000001&&cNums<=5000000){
                count = 3;
            }else if(cNums>=5000001&&cNums<=10000000){
                count = 4;
            }else {
                count = 5;
            }
        }
        // Icons are appended to levelContainer without clearing it, so levelContainer must already
        // be assigned. Each icon is sized and spaced by DimenConstants values and shares the one
        // levelDrawable.
        for (int i = 0; i < count; i++)
        {
            ImageView contentView = new ImageView(context);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DimenConstants.dp15, DimenConstants.dp15);
            layoutParam.leftMargin = DimenConstants.dp5Alt;
            contentView.setLayoutParams(layoutParam);
            contentView.setImageDrawable(levelDrawable);
            levelContainer.addView(contentView);
        }
    }

    public void startBannerTurning()
    {
        // Pages turn every 4000 ms, but only when the banner exists and has at least one URL.
        // Exceptions are printed and swallowed, so a failure here does not propagate into onResume
        // or initView.
        try
        {
            if ((this.banner != null) && (this.bannerUrls != null) && (this.bannerUrls.size() > 0))
                this.banner.startTurning(4000);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void stopBannerTurning()
    {
        // Uses the same guard as startBannerTurning and is called from onPause.
        try
        {
            if ((this.banner != null) && (this.bannerUrls != null) && (this.bannerUrls.size() > 0))
                this.banner.stopTurning();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void initData()
    {
        // Uses the ids from readIntent, so readIntent must run first.
        ApiClient.getInstance().getProductDetail(this.context, this.handler, shopCategoryId, this.categoryId);
    }

    @Override
    public void initView()
    {
        final LinearLayout cc = (LinearLayout) getView(R.id.product_taobao_c);
        // Makes the content column at least one screen tall minus the status bar. Example: 1920 −
        // 60 = 1860 px.
        cc.setMinimumHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusHeight(context));
        ScrollViewContainer mDragLayout = (ScrollViewContainer) getView(R.id.product_taobao_drag);
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.action_bar_default_height_material);
        int width = ScreenUtils.getScreenWidth(context);
        // On API 19 and above, setSystemBarTransparent is called and the title bar grows by the
        // status bar height to sit under it. Older versions instead push the drag layout down by
        // the title height, so content starts below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            titleHeight += ScreenUtils.getStatusHeight(context);
            setSystemBarTransparent();
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDragLayout.getLayoutParams();
            layoutParams.setMargins(0, titleHeight, 0, 0);
        }
        this.titleBar = (RelativeLayout) getView(R.id.product_detail_titlebar);
        ViewGroup.LayoutParams layoutParams = this.titleBar.getLayoutParams();
        // Example: a 56 px action bar plus a 24 px status bar gives an 80 px title bar on API 19
        // and above.
        layoutParams.height = titleHeight;
        this.titleBar.setLayoutParams(layoutParams);
        // The title background starts fully transparent. TaoBaoScrollListener is given the screen
        // width along with the scroll events.
        this.titleBar.getBackground().setAlpha(0);
        TextView line = (TextView) getView(R.id.product_taobao_retailPriceText);
        // setFlags replaces all paint flags, which is why anti-aliasing is included alongside
        // strike-through.
        line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        line.getPaint().setAntiAlias(true);

        this.banner = ((ConvenientBanner) getView(R.id.product_taobao_banner));
        ViewGroup.LayoutParams layoutParam = this.banner.getLayoutParams();
        // Setting the banner height to the screen width makes it square.
        layoutParam.height = width;
        this.banner.setLayoutParams(layoutParam);

        this.scrollView = ((NestedScrollView) getView(R.id.product_taobao_scrollView));
        this.scrollView.setOnScrollChangeListener(new TaoBaoScrollListener(this, width));
        this.detailActionBar = ((ActionBarWidget) getView(R.id.product_taobao_actionBar));
        this.detailActionBar.setLeftButton("", new TaoBaoBackClickListener(this)).setLeftButtonLeftIco(R.mipmap.ic_back_arrow).setTitleLine(false).setTitle("产品详情").setBackground(0);
        // Everything below needs product. If it is null, the banner, the texts, the WebView and
        // the level icons stay unset.
        if (product != null) {
            if (StringUtils.isUrl(product.P)) {
                bannerUrls.add(product.P);
            }
            if (StringUtils.isUrl(product.P1)) {
                bannerUrls.add(product.P1);
            }
            if (StringUtils.isUrl(product.P2)) {
                bannerUrls.add(product.P2);
            }
            if (StringUtils.isUrl(product.P3)) {
                bannerUrls.add(product.P3);
            }
            if (StringUtils.isUrl(product.P4)) {
                bannerUrls.add(product.P4);
            }
            for (int i = 0; i < bannerUrls.size(); i++) {
                ImgZoom imgZoom = new ImgZoom("",bannerUrls.get(i), true,"");
                zoomImages.add(imgZoom);
            }
            if (this.banner != null) {
                // Two indicator drawables are given: the unfocused one first and the focused one
                // second.
                this.banner.setPages(new BannerHolderCreator(this), this.bannerUrls).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            }
            startBannerTurning();
            ((TextView) getView(R.id.product_taobao_title)).setText(product.PN);
            ((TextView) getView(R.id.add_develop_weChatNum)).setText(product.SN);
            TextView rPrice = (TextView) getView(R.id.product_taobao_retailPrice);
            // line is the struck-through view found above, so it shows RPr, while rPrice shows
            // Endr.
            line.setText("￥" + product.RPr);
            rPrice.setText("￥" + product.Endr);
            ((TextView) getView(R.id.product_taobao_desc)).setText(product.PD);
            ((TextView) getView(R.id.activity_product_taobao_rank)).setText(product.SI);
            TextView xiao = (TextView) getView(R.id.product_taobao_xiao);
            TextView categroyName = (TextView) getView(R.id.product_taobao_CategoryName);
            // Example: a Vo of 120 shows 月销120笔.
            xiao.setText("月销" + product.Vo + "笔");
            categroyName.setText(product.PPC);
            ImageView shopIco = (ImageView) getView(R.id.product_taobao_shopico);
            // PS values 2 and 3 pick one of two shop icons, and any other value keeps the layout's
            // icon.
            if (product.PS == 2) {
                shopIco.setImageResource(R.mipmap.shop_tb);
            } else if (product.PS == 3) {
                shopIco.setImageResource(R.mipmap.shop_tm);
            }
            // levelContainer must be set before addLevelViews runs at the end of this block.
            this.levelContainer = (LinearLayout) getView(R.id.product_taobao_levelContainer);
            detailWebView = (WebView) getView(R.id.product_taobao_detailWebView);
            // The WebView is configured before loadUrl, so the settings apply to the first load.
            // The WebViewClient is attached afterwards.
            WebViewConfigurer.configure(detailWebView,context);
            detailWebView.loadUrl(product.DURL);
            getView(R.id.product_taobao_share).setOnClickListener(new TaoBaoShareClickListener(this));
            detailWebView.setWebViewClient(new TaoBaoWebViewClient(this));
            getView(R.id.activity_product_taobao_add).setOnClickListener(new TaoBaoShopClickListener(this));
            addLevelViews(product.CNum);
        }
        this.collectButton = ((TextView) getView(R.id.product_taobao_collect));
        // An IIF of 1 shows the pressed collect icon, and any other value shows the unpressed one.
        this.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, product.IIF == 1 ? R.mipmap.ic_product_collect_press : R.mipmap.ic_product_collect_unpress, 0, 0);
        getView(R.id.product_taobao_collect).setOnClickListener(new TaoBaoBuyClickListener(this));

        getView(R.id.product_taobao_join).setOnClickListener(new TaoBaoShareDialogListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_by_taobao);
        // initView is not called here; only the detail request is started after the layout is
        // inflated.
        this.getWindow().getDecorView().setBackgroundColor(this.getResources().getColor(R.color.bg));
        readIntent();
        loadingStart();
        // readIntent runs before initData because the request sends shopCategoryId and categoryId.
        initData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // All teardown steps share one try, so an exception is printed and the steps after it are
        // skipped.
        try {
            // Clearing the reference makes later start and stop calls see null and do nothing.
            if (this.banner != null) {
                this.banner.stopTurning();
                this.banner = null;
            }
            for (ImageView levelImage : levelImages)
            {
            }
            // The WebView is stopped, emptied and destroyed, in that order.
            if(detailWebView!=null){
                detailWebView.stopLoading();
                detailWebView.removeAllViews();
                detailWebView.destroy();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Before data arrives bannerUrls is empty, so this call and the one in onResume do
        // nothing.
        stopBannerTurning();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        startBannerTurning();
    }
}
