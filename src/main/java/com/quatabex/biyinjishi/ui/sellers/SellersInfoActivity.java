/*
 * Shows a seller's detail page: a rotating photo banner, name, star level, hours, address and
 * distance from the last known location, rating summary, feature tags, recent user comments and an
 * embedded web page. onCreate reads the seller code, builds the views and starts the web page,
 * then initData requests the seller detail through ApiClient with a Handler. bindSellerData later
 * fills every view from sellerDetailWithComments and sellerDetail. Button handlers read
 * sellerDetail and skip their action while it is still null. The banner's auto-scroll is started
 * and stopped with the activity's resume and pause, and a "EventRefreshSellers" event fetches and
 * binds the detail again.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.IntentUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.umeng.analytics.MobclickAgent;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.common.ShopFeatureCatalog;
import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.location.WebViewConfigurer;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.SellerDetail;
import com.quatabex.biyinjishi.model.SellerDetailAndComment;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.widget.CustomRatingBar;
import com.quatabex.biyinjishi.widget.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public class SellersInfoActivity extends BaseActivity implements OnClickListener {

	/** 轮播图URL */
	private ArrayList<String> bannerImageUrls = new ArrayList<String>();
	/**
	 * Banner images wrapped for the zoom viewer, one per entry of bannerImageUrls, with an empty
	 * thumbnail and the banner URL as the full image.
	 */
	ArrayList<ImgZoom> bannerZoomImages = new ArrayList<ImgZoom>();
	private ConvenientBanner banner;
	/** 店铺名称 */
	private TextView sellerNameView;
	/** 星级 */
	private TextView starLevelView;
	/** 营业时间 */
	private TextView businessHoursView;
	/** 地址 */
	private TextView addressView;
	/** 距离 */
	private TextView distanceView;
	/** 评价 */
	private TextView ratingView;
	/** 连锁店 */
	private TextView subShopsView;
	/** 分享 */
	private TextView shareView;
	/** 收藏 */
	TextView favoriteView;
	/** 预约 */
	private TextView reserveView;
	/** 更多门店推荐 */
	private RelativeLayout commentSection;
	/** 标签 */
	private LinearLayout tagsLayout;
	/** 店家信息列表 */
	private LinearLayout infoLayout;
	/** 评论列表 */
	private LinearLayout commentsLayout;
	private RelativeLayout contentLayout;

	/**
	 * Stays 0 when the intent carries no "SellerCode" extra; it is used both for the API request
	 * and for the web page and share URLs.
	 */
	private long sellerCode = 0;
	private String uid;
	/**
	 * Viewer id sent with the detail request: "0" when logged out, replaced by the cached UID once
	 * logged in.
	 */
	private String viewerId = "0";

	WebView webView;
	private CustomRatingBar ratingBar;
	/**
	 * Set in initData from the last stored location and used by bindSellerData to compute the
	 * distance label.
	 */
	private LatLng currentLocation;

	public void loadIntentData() {
		uid = ACache.get().getAsString("UID");
		sellerCode = getIntent().getLongExtra("SellerCode", 0);
	}

	SellerDetailAndComment sellerDetailWithComments;
	SellerDetail sellerDetail;
	List<UserComment> comments;

	/**
	 * A Handler built with a Callback uses the Looper of the thread that builds it, so the
	 * callback runs on the thread that creates the activity.
	 */
	public Handler handler = new Handler(new SellersInfoHandlerCallback(this));
	
	/**
	 * Expects sellerDetailWithComments and sellerDetail to be set before it is called, and
	 * rebuilds every dynamic view from them, so it can run again after a refresh.
	 */
	public void bindSellerData() {
		// MORE_IsCurUserFavorite 0 shows "Favorite" in emerald; any other value shows "Favorited"
		// in midnight blue.
		favoriteView.setText(sellerDetailWithComments.MORE_IsCurUserFavorite == 0 ? "收藏" : "已收藏");
		favoriteView.setTextColor(sellerDetailWithComments.MORE_IsCurUserFavorite == 0 ? getResources().getColor(R.color.custom_flat_emerald_color)
				: getResources().getColor(R.color.custom_flat_midnightblue_color));
		// The chain-store entry is hidden when the sub-shop count is zero or negative.
		subShopsView.setVisibility(sellerDetail.MORE_C4SubShops<=0?View.GONE:View.VISIBLE);

		// 加载图片
		bannerImageUrls.clear();
		// Both lists are cleared first so a repeat bind does not append duplicate slides.
		bannerZoomImages.clear();
		// Up to five top images are taken in order, and each one that fails the URL check is
		// skipped rather than left as a blank slide.
		if (StringUtils.isUrl(sellerDetail.IMG_TOP_0)) {
			bannerImageUrls.add(sellerDetail.IMG_TOP_0);
		}
		if (StringUtils.isUrl(sellerDetail.IMG_TOP_1)) {
			bannerImageUrls.add(sellerDetail.IMG_TOP_1);
		}
		if (StringUtils.isUrl(sellerDetail.IMG_TOP_2)) {
			bannerImageUrls.add(sellerDetail.IMG_TOP_2);
		}
		if (StringUtils.isUrl(sellerDetail.IMG_TOP_3)) {
			bannerImageUrls.add(sellerDetail.IMG_TOP_3);
		}
		if (StringUtils.isUrl(sellerDetail.IMG_TOP_4)) {
			bannerImageUrls.add(sellerDetail.IMG_TOP_4);
		}
		for (int i = 0; i < bannerImageUrls.size(); i++) {
			ImgZoom imgZoom=new ImgZoom("",bannerImageUrls.get(i),true,"");
			bannerZoomImages.add(imgZoom);
		}
		// 设置店铺名称
		sellerNameView.setText(sellerDetail.getS_SN());
		// 设置星级
		starLevelView.setVisibility(sellerDetail.O_S == 0 ? View.GONE : View.VISIBLE);
		starLevelView.setText(sellerDetail.O_S + "星级");
		ratingBar.setRating(sellerDetail.O_S);
		// 营业时间
		businessHoursView.setText(StringUtils.isEmpty(sellerDetail.S_BH) ? "营业时间未知" : sellerDetail.S_BH.trim());

		// 地址
		addressView.setText(sellerDetail.Z_CityName + sellerDetail.Z_Dis + sellerDetail.getZ_Add());
		// DistanceUtil gives the straight-line distance in metres between the stored location and
		// the seller's coordinates; getMapDistance turns it into display text.
		distanceView.setText(StringUtils.getMapDistance(DistanceUtil.getDistance(currentLocation, new LatLng(
				Double.valueOf(sellerDetail.L_Lat.doubleValue()), Double.valueOf(sellerDetail.L_Lng.doubleValue())))));

		// 评价
		String evaluation = sellerDetail.P_CGP == 0 ? "用户点评（暂无）" : "（<font color='#ffa949'>" + sellerDetail.P_CGP
				+ "%</font>好评，<font color='#ffa949'>" + sellerDetail.P_CT + "</font>个评价）";
		ratingView.setText(Html.fromHtml(evaluation), BufferType.SPANNABLE);

		// Pages are built by BannerHolderCreator from the URL list, with two drawables as the
		// selected and unselected page dots.
		if (banner != null) {
			banner.setPages(
					new BannerHolderCreator(this), bannerImageUrls)
					.setPageIndicator(new int[] { R.drawable.shape_shapedmainyellow, R.drawable.shape_shapedmainwhite });
		}
		startBannerTurning();
		// 特征信息
		tagsLayout.removeAllViews();
		// Each feature code is looked up in ShopFeatureCatalog; an entry with at least two strings
		// adds a bold glyph view in the app's icon font (first string) followed by a text label
		// (second string).
		List<String> tagStrings = StringUtils.StringToList(sellerDetail.S_SFs);

		if (tagStrings.size() > 0) {
			tagsLayout.setVisibility(View.VISIBLE);
			getView(R.id.split_07).setVisibility(View.VISIBLE);
			for (int i = 0; i < tagStrings.size(); i++) {
				TypefaceTextView tagTextViewText = new TypefaceTextView(context, "fonts/biyinfont.ttf", true);
				tagTextViewText.setTextSize(17);
				tagTextViewText.setGravity(Gravity.CENTER);
				tagTextViewText.setBold(true);
				tagTextViewText.setTextColor(getResources().getColor(R.color.custom_flat_midnightblue_color));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = DimenConstants.dp15;
				tagTextViewText.setLayoutParams(layoutParams);
				TextView tagTextView = new TextView(context);
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				lParams.leftMargin = DimenConstants.dp5Alt;
				tagTextView.setLayoutParams(lParams);
				String[] tText=ShopFeatureCatalog.getInstance().getEntry(tagStrings.get(i));
				// Entries with fewer than two strings add nothing, so a non-empty code list can
				// still leave the tag row visible but empty.
				if(tText.length>=2) {
					tagTextViewText.setText(tText[0]);
					tagTextView.setText(tText[1]);
					tagsLayout.addView(tagTextViewText);
					tagsLayout.addView(tagTextView);
				}

			}
		}else {
			tagsLayout.setVisibility(View.GONE);
			getView(R.id.split_07).setVisibility(View.INVISIBLE);
		}

		// 评论信息
		List<UserComment> comments = sellerDetailWithComments.MORE_LastUserCmts;
		// Comment rows are inflated fresh on every bind after the old ones are removed.
		commentsLayout.removeAllViews();
		int count = comments.size();
		if (count > 0) {
			getView(R.id.follow_txt_comment).setVisibility(View.VISIBLE);
			getView(R.id.mainphoto_text_morecommentinair).setVisibility(View.VISIBLE);
			commentsLayout.setVisibility(View.VISIBLE);
			int imgWidth = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp105) / 5;
			int imgSpace = DimenConstants.dp5Alt;
			for (int i = 0; i < count; i++) {
				UserComment comment = comments.get(i);

				View commentItem = getLayoutInflater().inflate(R.layout.list_item_comment, null);

				TextView splitLine = (TextView) commentItem.findViewById(R.id.iem_split_lint);
				ImageView img_Header = (ImageView) commentItem.findViewById(R.id.user_header);
				TextView t_UName = (TextView) commentItem.findViewById(R.id.user_name);
				TextView t_Content = (TextView) commentItem.findViewById(R.id.comment_content);
				TextView t_CTime = (TextView) commentItem.findViewById(R.id.comment_time);
				TextView t_Count = (TextView) commentItem.findViewById(R.id.comment_good_count);
				TextView t_audittag = (TextView) commentItem.findViewById(R.id.panel_audittag);
				t_audittag.setVisibility(View.VISIBLE);
				// With a single comment its divider line is hidden; with several, every row keeps
				// its divider.
				if (count <= 1) {
					splitLine.setVisibility(View.INVISIBLE);
				}
				// Same status mapping as the comment detail screen: 0 and 1 show "pending
				// approval" in brown, 2 hides the tag, 3 shows "approval not passed" in carmine.
				switch (comment.C_Status) {
				case 0:
				case 1:
					t_audittag.setText("待审批");
					t_audittag.setTextColor(getResources().getColor(R.color.custom_flat_brown_color));
					break;

				case 2:
					t_audittag.setVisibility(View.GONE);
					break;

				case 3:
					t_audittag.setText("审批未通过");
					t_audittag.setTextColor(getResources().getColor(R.color.custom_flat_carmine_color));
					break;

				default:
					break;
				}

				LinearLayout layout_img = (LinearLayout) commentItem.findViewById(R.id.comment_img_layout);

				ImageLoaderUtil.getInstance().displayImageRound(context, comment.U_HURL, img_Header,
						R.drawable.img_user_default);
				t_UName.setText(comment.U_Name);
				t_UName.setSingleLine();
				// The viewer's own comments are shown with the name in emerald, matched by U_UID
				// against the cached UID.
				if (("" + comment.U_UID).equals(uid)) {
					t_UName.setTextColor(getResources().getColor(R.color.custom_flat_emerald_color));
				} else {
					t_UName.setTextColor(getResources().getColor(R.color.text_content_color));
				}
				t_Content.setText(comment.C_Detail);
				t_CTime.setText(comment.C_Time);
				t_Count.setText("" + comment.C_Count4Re);

				List<String> imgList = StringUtils.StringToList(comment.C_IMG, ";");
				ArrayList<String> images = new ArrayList<String>();
				ArrayList<ImgZoom> imageDatas = new ArrayList<ImgZoom>();
				for (String imgName : imgList) {
					images.add(ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgName, "s"));
					imageDatas.add(new ImgZoom(ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgName, "s"), ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgName, ""), true, ""));
				}
				int j = imgList.size();
				layout_img.removeAllViews();
				// Thumbnails use the same one-fifth-width squares and gap rule as the comment
				// detail screen, with no margin after the last one.
				for (int index = 0; index < j; index++) {
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
					if (index != j - 1)
						layoutParams.rightMargin = imgSpace;
					layout_img.addView(imageView, layoutParams);
					imageView.setOnClickListener(new ImageListClickListener(this, imageDatas, index));
					ImageLoaderUtil.getInstance().displayImage(
							ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgList.get(index), "s"), imageView);
				}
				commentItem.setOnClickListener(new CommentClickListener(this, comment));
				commentsLayout.addView(commentItem);
			}
		} else {
			getView(R.id.follow_txt_comment).setVisibility(View.GONE);
			getView(R.id.mainphoto_text_morecommentinair).setVisibility(View.GONE);
			commentsLayout.setVisibility(View.GONE);
			// Without comments the headings and list are hidden and the recommendation section is
			// given a small top and bottom padding instead.
			commentSection.setPadding(0, DimenConstants.dp5Alt, 0, DimenConstants.dp5Alt);
		}

		// The reserve button's colour tracks ADV_IsDL4R: brown when it is 1, midnight blue
		// otherwise, matching the check in onClick.
		reserveView.setBackgroundColor(
				sellerDetail.ADV_IsDL4R == 1 ? getResources().getColor(R.color.custom_flat_brown_color) : getResources()
						.getColor(R.color.custom_flat_midnightblue_color));
	}

	public void startBannerTurning() {
		try {
			// Turning starts only when the banner exists and holds at least one URL, so the
			// onResume call before any data has arrived does nothing; the interval is 4000 ms.
			if (banner != null && bannerImageUrls != null && bannerImageUrls.size() > 0) {
				banner.startTurning(4000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopBannerTurning() {
		try {
			if (banner != null && bannerImageUrls != null && bannerImageUrls.size() > 0) {
				banner.stopTurning();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initData() {
		// Only a logged-in viewer's UID is sent; otherwise viewerId keeps its last value, "0" on
		// first load.
		if (ApiClient.getInstance().isLogin(context))
			viewerId = uid;
		ApiClient.getInstance().getSellerDetail(context, handler, sellerCode, viewerId);
		LocationHelper locationHelper = new LocationHelper();
		// The first two entries of the array are used as latitude and longitude for the LatLng.
		double[] ds = locationHelper.getLastLocation();
		currentLocation = new LatLng(ds[0], ds[1]);
	}

	List<ImageView> imageViews = new ArrayList<ImageView>();

	@Override
	public void initView() {
		banner = (ConvenientBanner) getView(R.id.banner);
		// The banner's height comes from DimenConstants.getThreeQuarterScreenWidth.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DimenConstants.getThreeQuarterScreenWidth(context));
		banner.setLayoutParams(params);

		contentLayout = (RelativeLayout) getView(R.id.banner_other_data);
		// The content area is at least the screen height minus the status bar, so it fills a full
		// screen below the banner.
		int h = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusHeight(context);
		contentLayout.setMinimumHeight(h);

		shareView = (TextView) getView(R.id.shop_information_share);
		favoriteView = (TextView) getView(R.id.shop_information_save);
		sellerNameView = (TextView) getView(R.id.shop_information_name);
		starLevelView = (TextView) getView(R.id.shop_information_rating_star);
		businessHoursView = (TextView) getView(R.id.shop_information_time);
		addressView = (TextView) getView(R.id.shop_information_address);
		distanceView = (TextView) getView(R.id.shop_information_distance);
		ratingView = (TextView) getView(R.id.shop_information_rating_reviews);
		tagsLayout = (LinearLayout) getView(R.id.tagsLayout);
		infoLayout = (LinearLayout) getView(R.id.commentLayout);
		commentsLayout = (LinearLayout) getView(R.id.linearLayout);
		ratingBar = (CustomRatingBar) getView(R.id.shop_information_rating_top);
		subShopsView = (TextView) getView(R.id.subShopsCount);
		commentSection = (RelativeLayout) getView(R.id.shop_information_morestores);
		reserveView = (TextView) getView(R.id.confirm_resrvation);
		webView = (WebView) getView(R.id.webView1);
		WebViewConfigurer.configure(webView, context);

		subShopsView.setOnClickListener(this);
		reserveView.setOnClickListener(this);
		getView(R.id.goto_baidu_map).setOnClickListener(this);
		getView(R.id.goto_call_phone).setOnClickListener(this);
		getView(R.id.open_comment).setOnClickListener(this);
		getView(R.id.lay_goback).setOnClickListener(this);
		commentSection.setOnClickListener(this);
		addressView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		favoriteView.setOnClickListener(this);

		// Uses sellerCode, so loadIntentData must have run before initView.
		String url = ApiEndpoints.sellerExtendUrl(sellerCode+"");
		webView.loadUrl(url);

		// The gesture detector is kept in a field, and the web view's touches go to
		// WebViewTouchListener.
		gestureDetector = new GestureDetectorCompat(context, new ImageGestureListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this));
	}

	GestureDetectorCompat gestureDetector;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_goback: {
			finish();
			break;
		}

		case R.id.shop_information_save: {
			// checkLogin gates the action, and the null check ignores taps that come before the
			// detail has loaded.
			if (ApiClient.getInstance().checkLogin(context) && sellerDetailWithComments!=null) {
				if (sellerDetailWithComments.MORE_IsCurUserFavorite == 0) {
					// The request's result comes back through handler; this branch does not change
					// the button itself.
					ApiClient.getInstance().addFavorite(context, handler, sellerCode);
					MobclickAgent.onEvent(context, "SellersInfoFavorite");
				} else {
					ToastUtil.showLongToast("已收藏");
				}
			}
			break;
		}
		case R.id.confirm_resrvation: {
			if (sellerDetail == null)
				break;
			if (sellerDetail.ADV_IsDL4R == 1) {
				Navigator.openReservationToShop(context, sellerDetail);
			} else {
				ToastUtil.showToast("该商家暂未开通预约交易");
			}

			break;
		}
		case R.id.goto_baidu_map:
		case R.id.shop_information_address: {
			if (sellerDetail == null)
				break;
			IntentUtil.showMap(context, sellerDetail.L_Lat, sellerDetail.L_Lng, sellerDetail.getS_SN(),
					sellerDetail.getZ_Add());
			MobclickAgent.onEvent(context, "SellersInfoViewMap");
			break;
		}
		case R.id.shop_information_share: {// 分享
			if (sellerDetail == null)
				break;
			// The share text is city, district, address and phone; the rating part is added only
			// when there is at least one review, for example "95%好评/40评价" for 95 % and 40 reviews.
			String shareContent = sellerDetail.Z_CityName + sellerDetail.Z_Dis + sellerDetail.Z_Add + ",电话"
					+ sellerDetail.S_PN + "。";
			if (sellerDetail.P_CT > 0)
				shareContent += sellerDetail.P_CGP + "%好评/" + sellerDetail.P_CT + "评价";
			Navigator.openShare(context, sellerDetail.getS_SN() + "-示例商城",shareContent,
					ApiEndpoints.sellerBjUrl(sellerCode + ""), sellerDetail.IMG_S_Logo);
			break;
		}

		case R.id.goto_call_phone: {// 打电话
			if (sellerDetail == null)
				break;
			IntentUtil.showCallUi(context, sellerDetail.S_PN);
			MobclickAgent.onEvent(context, "SellersInfoCallPhone");
			break;
		}

		case R.id.open_comment: {// 写评论
			if (ApiClient.getInstance().checkLogin(context)) {
				// Opens the evaluation screen as type 1 with this seller's code and no existing
				// comment.
				Navigator.openEvaluationOrder(context, sellerCode + "", 1, 0, null);
			}
			break;
		}

		case R.id.shop_information_morestores:// 更多门店推荐
			if (sellerDetail == null)
				break;
			Navigator.openMoreStoreCommend(context, sellerDetail, sellerCode);
			break;
		// Needs only sellerCode, so unlike the other buttons it works before the detail has
		// loaded.
		case R.id.subShopsCount:// 连锁店
			Navigator.openChainStore(context, sellerCode);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setUserEvent(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sellers_info);
		// Intent data first, since initView builds the web page URL from sellerCode; loading is
		// shown before initData sends the request.
		loadIntentData();
		initView();
		loadingStart();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Stopping the banner before dropping the reference ends its timed page turns.
			if (null != banner) {
				banner.stopTurning();
				banner = null;
			}

			for (ImageView imageView : imageViews) {

			}
			// The web view is stopped, cleared of child views and destroyed to release its
			// resources; the catch only prints any failure during this teardown.
			if (null != webView) {
				webView.stopLoading();
				webView.removeAllViews();
				webView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onEventMainThread(PostedEvent event) {
		// A refresh event shows the loading state again and re-sends the detail request, and the
		// new result is bound again.
		if (event.getEvent("EventRefreshSellers")) {
			loadingStart();
			initData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Banner turning is paused while the activity is not in the foreground and restarted in
		// onResume.
		stopBannerTurning();
	}

	@Override
	public void onResume() {
		super.onResume();
		startBannerTurning();
	}

}
