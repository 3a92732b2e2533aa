/*
 * Static helpers that start the app's screens. Each method builds an explicit Intent for one
 * activity, attaches arguments under fixed string keys, stores it in the shared intent field and
 * calls startActivity on the given context. The receiving activities read those same keys, so a
 * key's spelling and value type are the contract between caller and screen. A few methods do more:
 * openProductInfo routes by product type, openSellersInfo records the seller and posts an event
 * first, openShare adds a transition, and openSearchResult logs an analytics event after starting.
 */
package com.quatabex.biyinjishi.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.tan.lib.common.PostedEvent;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.DealsQueryByUser;
import com.quatabex.biyinjishi.model.DocList;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.InvoiceInfo;
import com.quatabex.biyinjishi.model.SellerDetail;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;
import com.quatabex.biyinjishi.ui.MainActivity;
import com.quatabex.biyinjishi.ui.deals.EvaluationOrderActivity;
import com.quatabex.biyinjishi.ui.deals.MyDealsActivity;
import com.quatabex.biyinjishi.ui.deals.ReservationCompleteActivity;
import com.quatabex.biyinjishi.ui.deals.ReservationConfirmActivity;
import com.quatabex.biyinjishi.ui.deals.ReservationFailActivity;
import com.quatabex.biyinjishi.ui.deals.ReservationSuccessActivity;
import com.quatabex.biyinjishi.ui.deals.ReservationToShopActivity;
import com.quatabex.biyinjishi.ui.kdocs.DocInfoActivity;
import com.quatabex.biyinjishi.ui.kdocs.KdocsListActivity;
import com.quatabex.biyinjishi.ui.kdocs.QueryPrintingKnowledgeActivity;
import com.quatabex.biyinjishi.ui.kdocs.SearchKdocsActivity;
import com.quatabex.biyinjishi.ui.my.AboutActivity;
import com.quatabex.biyinjishi.ui.my.BindingPhoneActivity;
import com.quatabex.biyinjishi.ui.my.FeedbackActivity;
import com.quatabex.biyinjishi.ui.my.LoginActivity;
import com.quatabex.biyinjishi.ui.my.MessageListActivity;
import com.quatabex.biyinjishi.ui.my.MyLevelActivity;
import com.quatabex.biyinjishi.ui.my.MyLevelInfoActivity;
import com.quatabex.biyinjishi.ui.my.MyOfferActivity;
import com.quatabex.biyinjishi.ui.my.MyOfferInfoActivity;
import com.quatabex.biyinjishi.ui.my.MyReviewActivity;
import com.quatabex.biyinjishi.ui.my.OtherBindingActivity;
import com.quatabex.biyinjishi.ui.my.PersonalInfoActivity;
import com.quatabex.biyinjishi.ui.my.RegisterActivity;
import com.quatabex.biyinjishi.ui.my.ResetPwdActivity;
import com.quatabex.biyinjishi.ui.my.ShopAddressEditorActivity;
import com.quatabex.biyinjishi.ui.my.ShoppingAddressActivity;
import com.quatabex.biyinjishi.ui.my.UpdatePwdActivity;
import com.quatabex.biyinjishi.ui.my.UpdateResetPwdActivity;
import com.quatabex.biyinjishi.ui.product.AddEditorInVoiceActivity;
import com.quatabex.biyinjishi.ui.product.InvoiceInformationActivity;
import com.quatabex.biyinjishi.ui.product.ProductByHomeRecommendActivity;
import com.quatabex.biyinjishi.ui.product.ProductByTaoBaoActivity;
import com.quatabex.biyinjishi.ui.product.ProductInfoActivity;
import com.quatabex.biyinjishi.ui.product.ShopCartActivity;
import com.quatabex.biyinjishi.ui.product.ShopCartCreateOrderActivity;
import com.quatabex.biyinjishi.ui.product.ShopCartOrderBillingActivity;
import com.quatabex.biyinjishi.ui.sellers.ChainStoreActivity;
import com.quatabex.biyinjishi.ui.sellers.ComplaintsMerchantActivity;
import com.quatabex.biyinjishi.ui.sellers.ComplaintsStoresActivity;
import com.quatabex.biyinjishi.ui.sellers.FavoriteBoughtBrowseSellersActivity;
import com.quatabex.biyinjishi.ui.sellers.MoreStoreCommendActivity;
import com.quatabex.biyinjishi.ui.sellers.PreferablySellersActivity;
import com.quatabex.biyinjishi.ui.sellers.ReviewInfoActivity;
import com.quatabex.biyinjishi.ui.sellers.SellersInfoActivity;
import com.quatabex.biyinjishi.ui.setting.SettingActivity;
import com.quatabex.biyinjishi.ui.xtools.CityLocationActivity;
import com.quatabex.biyinjishi.ui.xtools.CitySelectActivity;
import com.quatabex.biyinjishi.ui.xtools.SearchActivity;
import com.quatabex.biyinjishi.ui.xtools.SearchResultActivity;
import com.quatabex.biyinjishi.ui.xtools.ShareActivity;
import com.quatabex.biyinjishi.ui.xtools.WebActivity;
import com.quatabex.biyinjishi.ui.xtools.WelcomeActivity;
import com.quatabex.biyinjishi.ui.xtools.ZoomPictureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class Navigator {

	/**
	 * Every open method assigns its freshly built Intent here before starting it, so the field
	 * holds only the intent of the most recent call made through any method.
	 */
	public static Intent intent;
	public static final int requestCode = 51;

	public static void openUpdateResetPwd(Context context) {
		intent = new Intent(context, UpdateResetPwdActivity.class);
		context.startActivity(intent);
	}

	public static void openResetPwd(Context context) {
		intent = new Intent(context, ResetPwdActivity.class);
		context.startActivity(intent);
	}

	public static void openShopCart(Context context) {
		intent = new Intent(context, ShopCartActivity.class);
		context.startActivity(intent);
	}

	public static void openCitySelect(Context context) {
		intent = new Intent(context, CitySelectActivity.class);
		context.startActivity(intent);
	}

	public static void openMyDeals(Context context) {
		intent = new Intent(context, MyDealsActivity.class);
		context.startActivity(intent);
	}

	public static void openShopCartOrderBilling(Context context) {
		intent = new Intent(context, ShopCartOrderBillingActivity.class);
		context.startActivity(intent);
	}

	public static void openMain(Context context) {
		intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Same target as openMain, plus the int extra "mainSwitchCity"; a plain openMain launch
	 * carries no such key.
	 */
	public static void openMainSwitchCity(Context context, int mainSwitchCity) {
		intent = new Intent(context, MainActivity.class);
		intent.putExtra("mainSwitchCity", mainSwitchCity);
		context.startActivity(intent);
	}

	/**
	 * The type int and the InvoiceInfo travel under "type" and "invoiceInfos";
	 * openAddEditorInvoice uses exactly these two keys for a different screen.
	 */
	public static void openInvoiceInformation(Context context, int type,
			InvoiceInfo invoiceInfos) {
		intent = new Intent(context, InvoiceInformationActivity.class);
		intent.putExtra("invoiceInfos", invoiceInfos);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * Same type-plus-object pattern; openShopAddressEditor sends the same two keys,
	 * "userDeliveryAddresses" and "type", to the editor screen.
	 */
	public static void openShoppingAddress(Context context, int type,
			UserDeliveryAddresses userDeliveryAddresses) {
		intent = new Intent(context, ShoppingAddressActivity.class);
		intent.putExtra("userDeliveryAddresses", userDeliveryAddresses);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * SellerCode is put as a long here, so the screen must read it with getLongExtra;
	 * openEvaluationOrder puts a String under the same key name.
	 */
	public static void openChainStore(Context context, long SellerCode) {
		intent = new Intent(context, ChainStoreActivity.class);
		intent.putExtra("SellerCode", SellerCode);
		context.startActivity(intent);
	}

	/**
	 * Routes by type. 1 opens ProductInfoActivity with SC, C and PCC. 2 or 3 delegate to
	 * openProductByTaoBao and pass type as its fourth argument, so type 3 arrives as extra "SSC" =
	 * 3. Any other value starts nothing and leaves the intent field unchanged.
	 */
	public static void openProductInfo(Context context, long SC, long C,
			long PCC, int type) {
		if (type == 1) {
			intent = new Intent(context, ProductInfoActivity.class);
			intent.putExtra("SC", SC);
			intent.putExtra("C", C);
			intent.putExtra("PCC", PCC);
			context.startActivity(intent);
		} else if (type == 2 || type == 3) {
			openProductByTaoBao(context, SC, C, PCC, type);
		}
	}

	/**
	 * DealCode is read from the argument, so a null dealsQueryByUser throws NullPointerException.
	 * The deal code is sent both on its own and inside the whole object.
	 */
	public static void openReservationConfirm(Context context,
			DealsQueryByUser dealsQueryByUser) {
		intent = new Intent(context, ReservationConfirmActivity.class);
		intent.putExtra("DealCode", dealsQueryByUser.DealCode);
		intent.putExtra("dealsQueryByUser", dealsQueryByUser);
		context.startActivity(intent);
	}

	public static void openDocInfo(Context context, DocList docList) {
		intent = new Intent(context, DocInfoActivity.class);
		intent.putExtra("docList", docList);
		context.startActivity(intent);
	}

	public static void openReservationToShop(Context context,
			SellerDetail sellerDetail) {
		intent = new Intent(context, ReservationToShopActivity.class);
		intent.putExtra("sellerDetail", sellerDetail);
		context.startActivity(intent);
	}

	/**
	 * Sends the whole SellerDetail, plus SellerCode as a separate long extra.
	 */
	public static void openMoreStoreCommend(Context context,
			SellerDetail sellerDetail, long SellerCode) {
		intent = new Intent(context, MoreStoreCommendActivity.class);
		intent.putExtra("sellerDetail", sellerDetail);
		intent.putExtra("SellerCode", SellerCode);
		context.startActivity(intent);
	}

	/**
	 * Steps in order: store the seller in the local database unless its type is -1, post
	 * "EventUpdateUserData" on the default EventBus, then open the seller screen with only its S_C
	 * code. A null sellerSimple throws at the type check, before anything is stored or posted.
	 */
	public static void openSellersInfo(Context context, SellerSimple sellerSimple) {
		// Only sellers whose type is not -1 are written; a type of -1 skips the insert but still
		// posts the event and opens the screen.
		if (sellerSimple.type != -1) {
			DBHelper.getInstance().insertSellerSimple(sellerSimple);
		}
		EventBus.getDefault().post(
				new PostedEvent().putEvent("EventUpdateUserData"));
		intent = new Intent(context, SellersInfoActivity.class);
		intent.putExtra("SellerCode", sellerSimple.S_C);
		context.startActivity(intent);
	}

	public static void openReviewInfo(Context context, UserComment userComment) {
		intent = new Intent(context, ReviewInfoActivity.class);
		intent.putExtra("userComment", userComment);
		context.startActivity(intent);
	}

	public static void openShopAddressEditor(Context context,
			UserDeliveryAddresses userDeliveryAddresses, int type) {
		intent = new Intent(context, ShopAddressEditorActivity.class);
		intent.putExtra("userDeliveryAddresses", userDeliveryAddresses);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void openWeb(Context context, String url) {
		intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * SellerCode arrives here as a String and DealCode as an int, so EvaluationOrderActivity must
	 * read them with getStringExtra and getIntExtra; the UserComment goes under "userComment".
	 */
	public static void openEvaluationOrder(Context context, String SellerCode,
			int model, int DealCode, UserComment userComment) {
		intent = new Intent(context, EvaluationOrderActivity.class);
		intent.putExtra("userComment", userComment);
		intent.putExtra("SellerCode", SellerCode);
		intent.putExtra("model", model);
		intent.putExtra("DealCode", DealCode);
		context.startActivity(intent);
	}

	/**
	 * The selected products travel as one JSON string rather than as objects, so the order screen
	 * must parse productListJSON itself.
	 */
	public static void openShopCartCreateOrder(Context context,
			String mSellerCode, String productListJSON) {
		intent = new Intent(context, ShopCartCreateOrderActivity.class);
		intent.putExtra("mSellerCode", mSellerCode);
		intent.putExtra("productListJSON", productListJSON);
		context.startActivity(intent);
	}

	/**
	 * context must be an Activity. It is cast to call overridePendingTransition, and any other
	 * Context type throws ClassCastException after the share screen has already been started.
	 */
	public static void openShare(Context context, String title, String content,
			String url, String imgUrl) {
		intent = new Intent(context, ShareActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("content", content);
		intent.putExtra("url", url);
		intent.putExtra("imgUrl", imgUrl);
		// The transition override follows startActivity directly. It brings the share screen in
		// with box_alph_in_anim, and the exit resource 0 gives the current screen no exit
		// animation.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.box_alph_in_anim,0);
	}

	/**
	 * listUrl goes through putExtra as a Serializable ArrayList, so each ImgZoom element must be
	 * serializable too.
	 */
	public static void openZoomPicture(Context context, String title,
			ArrayList<ImgZoom> listUrl, int position) {
		intent = new Intent(context, ZoomPictureActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("position", position);
		intent.putExtra("listUrl", listUrl);
		// setFlags replaces any flags rather than adding one, leaving only
		// FLAG_ACTIVITY_NO_ANIMATION, which suppresses the system transition into the zoom screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}

	/**
	 * Same as openZoomPicture apart from the extra int "defaultImg"; the zoom screen finds no
	 * "defaultImg" key when opened through the other method.
	 */
	public static void openZoomPictureWithDefault(Context context,
			String title, ArrayList<ImgZoom> listUrl, int position, int defaultImg) {
		intent = new Intent(context, ZoomPictureActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("position", position);
		intent.putExtra("listUrl", listUrl);
		intent.putExtra("defaultImg", defaultImg);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}

	public static void openCityLocation(Context context) {
		intent = new Intent(context, CityLocationActivity.class);
		context.startActivity(intent);
	}

	/**
	 * model is sent under its own name here, while openFavoriteBoughtBrowseSellers and
	 * openKdocsList store their model argument under "type".
	 */
	public static void openWelcome(Context context, int model) {
		intent = new Intent(context, WelcomeActivity.class);
		intent.putExtra("model", model);
		context.startActivity(intent);
	}

	/**
	 * purPose is stored under "type" and the invoice under "invoiceInfos", the same keys
	 * openInvoiceInformation uses.
	 */
	public static void openAddEditorInvoice(Context context, int purPose,
			InvoiceInfo invoiceInfo) {
		intent = new Intent(context, AddEditorInVoiceActivity.class);
		intent.putExtra("invoiceInfos", invoiceInfo);
		intent.putExtra("type", purPose);
		context.startActivity(intent);
	}

	/**
	 * The fourth argument SCC is stored under the key "SSC". openProductInfo passes its type (2 or
	 * 3) here, and the receiving screen must read the key spelled "SSC".
	 */
	public static void openProductByTaoBao(Context context, long SC, long C,
			long PCC, int SCC) {
		intent = new Intent(context, ProductByTaoBaoActivity.class);
		intent.putExtra("SC", SC);
		intent.putExtra("C", C);
		intent.putExtra("PCC", PCC);
		intent.putExtra("SSC", SCC);
		context.startActivity(intent);
	}

	/**
	 * After the screen starts, the query is also logged through MobclickAgent under event id
	 * "SearchResult", with the query text under the map key "SearchStr".
	 */
	public static void openSearchResult(Context context, String searchStr) {
		intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra("searchStr", searchStr);
		context.startActivity(intent);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("SearchStr", searchStr);
		com.umeng.analytics.MobclickAgent.onEvent(context, "SearchResult", map);
	}

	public static void openMessageList(Context context) {
		intent = new Intent(context, MessageListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The model argument is sent under the key "type", as in openKdocsList.
	 */
	public static void openFavoriteBoughtBrowseSellers(Context context,
			int model) {
		intent = new Intent(context, FavoriteBoughtBrowseSellersActivity.class);
		intent.putExtra("type", model);
		context.startActivity(intent);
	}

	/**
	 * Code is passed as a String, unlike the long codes used for products and sellers above.
	 */
	public static void openProductByHomeRecommend(Context context, String Code) {
		intent = new Intent(context, ProductByHomeRecommendActivity.class);
		intent.putExtra("Code", Code);
		context.startActivity(intent);
	}

	public static void openPreferablySellers(Context context) {
		intent = new Intent(context, PreferablySellersActivity.class);
		context.startActivity(intent);
	}

	public static void openKdocsList(Context context, int model) {
		intent = new Intent(context, KdocsListActivity.class);
		intent.putExtra("type", model);
		context.startActivity(intent);
	}

	/**
	 * From here to the end no method passes extras; each differs only in its target activity
	 * class.
	 */
	public static void openSetting(Context context) {
		intent = new Intent(context, SettingActivity.class);
		context.startActivity(intent);
	}

	public static void openLogin(Context context) {
		intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	public static void openRegister(Context context) {
		intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	public static void openBindingPhone(Context context) {
		intent = new Intent(context, BindingPhoneActivity.class);
		context.startActivity(intent);
	}

	public static void openPersonalInfo(Context context) {
		intent = new Intent(context, PersonalInfoActivity.class);
		context.startActivity(intent);
	}

	public static void openOtherBinding(Context context) {
		intent = new Intent(context, OtherBindingActivity.class);
		context.startActivity(intent);
	}

	public static void openMyOffer(Context context) {
		intent = new Intent(context, MyOfferActivity.class);
		context.startActivity(intent);
	}

	public static void openComplaintsMerchant(Context context) {
		intent = new Intent(context, ComplaintsMerchantActivity.class);
		context.startActivity(intent);
	}

	public static void openFeedback(Context context) {
		intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	public static void openMyLevel(Context context) {
		intent = new Intent(context, MyLevelActivity.class);
		context.startActivity(intent);
	}

	public static void openQueryPrintingKnowledge(Context context) {
		intent = new Intent(context, QueryPrintingKnowledgeActivity.class);
		context.startActivity(intent);
	}

	public static void openSearchKdocs(Context context) {
		intent = new Intent(context, SearchKdocsActivity.class);
		context.startActivity(intent);
	}

	public static void openMyOfferInfo(Context context) {
		intent = new Intent(context, MyOfferInfoActivity.class);
		context.startActivity(intent);
	}

	public static void openMyLevelInfo(Context context) {
		intent = new Intent(context, MyLevelInfoActivity.class);
		context.startActivity(intent);
	}

	public static void openComplaintsStores(Context context) {
		intent = new Intent(context, ComplaintsStoresActivity.class);
		context.startActivity(intent);
	}

	public static void openAbout(Context context) {
		intent = new Intent(context, AboutActivity.class);
		context.startActivity(intent);
	}

	public static void openReservationSuccess(Context context) {
		intent = new Intent(context, ReservationSuccessActivity.class);
		context.startActivity(intent);
	}

	public static void openReservationComplete(Context context) {
		intent = new Intent(context, ReservationCompleteActivity.class);
		context.startActivity(intent);
	}

	public static void openReservationFail(Context context) {
		intent = new Intent(context, ReservationFailActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Like the zoom screens, search opens with FLAG_ACTIVITY_NO_ANIMATION, and setFlags replaces
	 * any other flags.
	 */
	public static void openSearch(Context context) {
		intent = new Intent(context, SearchActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}

	public static void openMyReview(Context context) {
		intent = new Intent(context, MyReviewActivity.class);
		context.startActivity(intent);
	}

	public static void openUpdatePwd(Context context) {
		intent = new Intent(context, UpdatePwdActivity.class);
		context.startActivity(intent);
	}
}
