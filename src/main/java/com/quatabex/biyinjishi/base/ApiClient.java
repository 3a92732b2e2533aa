/*
 * A single shared facade through which the screens reach the server. Nearly every request method
 * builds one AsyncTask from the caller's arguments and handler, then runs it, so the call returns
 * at once and the answer arrives later on the handler. Many tasks also receive the facade itself,
 * and several first get a cancelable progress dialog opened by showProgress. Login state lives in
 * the ACache store under the UID key: isLogin reads it and logout clears it. Two methods block
 * instead: getGuIds runs its request on the calling thread, and uploadCrashLog waits for its
 * task's result. Many public names are aliases that forward to another method.
 */
package com.quatabex.biyinjishi.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.NetUtils;
import cn.tan.lib.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.DataQuery;
import com.quatabex.biyinjishi.model.GuId;
import com.quatabex.biyinjishi.model.UserInfo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The app's one way to the server: each method starts the task for its request with the caller's
 * context, handler and arguments, and the task answers the handler. BaseApiService and ApiService
 * are the same object under the names some callers use. Methods may be called off the UI thread
 * (from tasks and the sign-in callbacks); those that show a dialog need a thread with a Looper.
 */
public class ApiClient extends BaseApiService {
    /**
     * Created eagerly when the class loads. getInstance and BaseApiService.getInstance both return
     * this one object. The facade keeps no per-request fields, so concurrent requests share
     * nothing through it.
     */
    private static final ApiClient instance = new ApiClient();

    /** The tasks read their execute arguments as a String[]; none of them uses the values. */
    private static final String[] NO_PARAMS = {};

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * The dialog opens on the calling thread with an empty title, indeterminate false and
     * cancelable true, so Back can dismiss it. It exists before its task starts and is passed into
     * the task's constructor; the context must be able to host a dialog window.
     */
    private static ProgressDialog showProgress(Context context, String message) {
        return ProgressDialog.show(context, "", message, false, true);
    }

    // ---------------------------------------------------------------- login and the app

    public boolean isLogin(Context context) {
        // Login is judged only by a UID being present in the ACache store. The token, login type
        // and profile stored beside it are not consulted.
        return !StringUtils.isEmpty(ACache.get(context).getAsString("UID"));
    }

    @Override
    public boolean isLoggedIn(Context context) {
        // Implements BaseApiService by forwarding, so both names always give the same answer.
        return isLogin(context);
    }

    /**
     * Opens the login screen when nobody is logged in.
     */
    @Override
    public boolean checkLogin(Context context) {
        // Navigation happens only on the false path; a logged-in caller gets true and nothing
        // opens.
        if (isLogin(context)) {
            return true;
        }
        Navigator.openLogin(context);
        return false;
    }

    public boolean checkNetwork(Context context) {
        // No method in this class calls this before starting a task.
        return NetUtils.isConnected(context);
    }

    /**
     * Forgets the user, tells the screens that show the user's data, and opens the login screen.
     */
    public void logout(Context context) {
        ACache cache = ACache.get(context);
        // UID, token, login type and cached profile are all removed; removing UID alone is what
        // turns isLogin false.
        cache.remove("UID");
        cache.remove("UserToken");
        cache.remove("LOGINTYPE");
        cache.remove("UserInfo");
        // Posted only after the keys are gone, so a subscriber that rereads the cache on this
        // event already sees the logged-out state. The event name is the one a login uses.
        EventBus.getDefault().post(new PostedEvent().putEvent("EventLoginSuccess"));
        // The login screen opens last, after the cache is cleared and the event is sent.
        Navigator.openLogin(context);
    }

    /** Closes the calling activity and every one below it in the task. */
    public void exitApp(Context context) {
        ((Activity) context).finishAffinity();
    }

    public void login(Context context, WeakHandler handler, String account, String password) {
        // The account sign-in opens no dialog from here, unlike the WeChat sign-in below.
        new SignInTask(this, context, account, password, handler).execute(NO_PARAMS);
    }

    /**
     * The QQ profile fields and token go to the task unchanged and in parameter order.
     * tokenExpireDate is the only non-string value; the handler comes last.
     */
    public void loginWithQQInfo(Context context, WeakHandler handler, String nickName, String figureUrl,
                                String figureUrl1, String figureUrl2, String figureUrlQq1, String figureUrlQq2,
                                String gender, String isYellowVip, String vip, String yellowVipLevel, String level,
                                String isYellowYearVip, String token, long tokenExpireDate, String qqOpenId) {
        new QqLoginTask(this, context, nickName, figureUrl, figureUrl1, figureUrl2, figureUrlQq1, figureUrlQq2,
                gender, isYellowVip, vip, yellowVipLevel, level, isYellowYearVip, token, tokenExpireDate,
                qqOpenId, handler).execute(NO_PARAMS);
    }

    public void loginWithWechatInfo(Context context, WeakHandler handler, String openId, String nickName,
                                    String sex, String province, String city, String country, String headImgUrl,
                                    String privilege, String unionId, String accessToken, long expiresIn,
                                    String refreshToken, String scope) {
        // Unlike the QQ path, this one opens a "logging in" dialog first, so it needs a thread
        // with a Looper. In this constructor the handler comes before the dialog.
        new WxLoginTask(this, context, openId, nickName, sex, province, city, country, headImgUrl, privilege,
                unionId, accessToken, expiresIn, refreshToken, scope, handler,
                showProgress(context, "登陆中......")).execute(NO_PARAMS);
    }

    public void sendSmsCode(Context context, WeakHandler handler, String phone, int sendType) {
        // sendType is forwarded unchanged and no dialog is shown.
        new SmsCodeTask(this, context, phone, sendType, handler).execute(NO_PARAMS);
    }

    public void register(Context context, WeakHandler handler, String phone, String email, String password,
                         String smsIdentifierCode, String smsValidateCode, String inviteCode) {
        // Here the dialog comes before the handler. Task constructors differ on this order, so
        // keep each call's order when editing.
        new RegisterTask(this, context, phone, email, password, smsIdentifierCode, smsValidateCode, inviteCode,
                showProgress(context, "注册中......"), handler).execute(NO_PARAMS);
    }

    public void resetPwd(Context context, WeakHandler handler, String phone, String newPassword,
                         String smsIdentifierCode, String smsValidateCode) {
        // Password reset by SMS code shows no dialog, unlike updatePassword.
        new RetrievePasswordTask(this, context, phone, newPassword, smsIdentifierCode, smsValidateCode, handler)
                .execute(NO_PARAMS);
    }

    public void updatePassword(Context context, WeakHandler handler, String oldPassword, String newPassword) {
        // Changing the password needs the old one; the dialog precedes the handler.
        new PasswordChangeTask(this, context, oldPassword, newPassword, showProgress(context, "修改中......"),
                handler).execute(NO_PARAMS);
    }

    @Override
    public void loadUserInfo(Context context, WeakHandler handler) {
        // The profile is fetched from the server; refreshUserInfo and saveUser both land here.
        new UserInfoLoadTask(this, context, handler).execute(NO_PARAMS);
    }

    public void refreshUserInfo(Context context, WeakHandler handler) {
        // An alias that only reloads the profile.
        loadUserInfo(context, handler);
    }

    public void saveUser(Context context, WeakHandler handler) {
        // Sends nothing to the server; like refreshUserInfo, it only reloads the profile.
        loadUserInfo(context, handler);
    }

    public void updateUserInfo(Context context, WeakHandler handler, UserInfo userInfo) {
        // The whole UserInfo object is handed to the task, which decides which fields it sends.
        new UpdateUserInfoTask(this, context, userInfo, showProgress(context, "保存中......"), handler)
                .execute(NO_PARAMS);
    }

    public void uploadAvatar(Context context, WeakHandler handler, String uid, File file) {
        // uid is passed in rather than read from the cache; no dialog is shown.
        new FileUploadTask(this, context, uid, file, handler).execute(NO_PARAMS);
    }

    public void sendFeedback(Context context, WeakHandler handler, String type, String title, String description,
                             String contactName, String contactPhone) {
        // All five feedback strings are forwarded as given, and a "submitting" dialog is shown.
        new FeedbackTask(this, context, type, title, description, contactName, contactPhone,
                showProgress(context, "提交中......"), handler).execute(NO_PARAMS);
    }

    public void checkVersion(Context context, WeakHandler handler) {
        // No dialog; the task alone handles the version answer.
        new LatestAppVersionTask(this, context, handler).execute(NO_PARAMS);
    }

    /** The customer service phone, cached as "YinTePhone" for the home page. */
    public void requestAppConfig(Context context, WeakHandler handler) {
        new YinteInfoTask(this, context, handler).execute(NO_PARAMS);
    }

    /** Returns once the report is sent: the crash handler ends the process right after. */
    public void uploadCrashLog(Context context, WeakHandler handler, String fileName, String log) {
        try {
            // get() blocks the calling thread until the task's background work has returned its
            // result, so the report has gone out before this method returns.
            new ReportBugTask(this, context, fileName, log, handler).execute(NO_PARAMS).get();
        } catch (InterruptedException | ExecutionException e) {
            // A failed or interrupted report is only printed, and the method still returns
            // normally.
            e.printStackTrace();
        }
    }

    @Override
    public List<GuId> getGuIds(Context context, int count) {
        // The request runs synchronously here, unlike the task-based methods. The response arrives
        // as raw JSON text, and Count is sent as an int field.
        String result = new ApiRequest(ApiEndpoints.GET_GUID, context).putInt("Count", count).execute();
        try {
            JSONObject json = JSON.parseObject(result);
            // ResponseCode 0 means success. A missing code unboxes null into a
            // NullPointerException, which the catch below turns into an empty list.
            if (json.getInteger("ResponseCode") == 0) {
                // ResponseData is itself a JSON string, so it is parsed a second time. Its DTable
                // member is read as text and parsed as the GuId array, e.g.
                // {"ResponseCode":0,"ResponseData":"{\"DTable\":[...]}"}.
                return JSON.parseArray(JSON.parseObject(json.getString("ResponseData")).getString("DTable"), GuId.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new empty list covers both a non-zero code and any parse failure, so callers cannot
        // tell the two apart.
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- cities, regions, base data

    public void requestCityList(Context context, WeakHandler handler) {
        // The full city list is requested with no dialog.
        new ZoneCityListTask(this, context, handler).execute(NO_PARAMS);
    }

    public void getCityList(Context context, WeakHandler handler, String provinceCode) {
        // This task takes no facade reference, unlike most of the zone tasks, and its dialog comes
        // last.
        new ZoneCityByProvinceTask(context, provinceCode, handler, showProgress(context, "获取城市信息中..."))
                .execute(NO_PARAMS);
    }

    public void requestLocationCity(Context context, WeakHandler handler, String lng, String lat) {
        // Coordinates are passed as strings, longitude before latitude.
        new ZoneCityPositioningTask(this, context, lng, lat, handler).execute(NO_PARAMS);
    }

    public void getCityByLocation(Context context, WeakHandler handler, String lng, String lat) {
        // An alias for requestLocationCity.
        requestLocationCity(context, handler, lng, lat);
    }

    public void queryData(Context context, WeakHandler handler, DataQuery query) {
        // The DataQuery is handed over whole; the task decides which of its fields to send.
        new PcdDataSyncTask(this, context, query, handler).execute(NO_PARAMS);
    }

    /**
     * Compares the city's base data with the version the last compare stored; the answer (7)
     * names the tables that requestFilterData then fetches.
     */
    public void requestDataQuery(Context context, WeakHandler handler, DataQuery query) {
        // Stays 0 unless a stored compare is found. For example, a stored version of 42 is sent as
        // 42, and the answer then covers changes since that compare.
        long version = 0;
        try {
            // An empty compare table surfaces here as an IndexOutOfBoundsException, which the
            // catch below absorbs.
            version = DBHelper.getInstance().selectDataCompareSelect().getLastCompareVersion();
        } catch (IndexOutOfBoundsException none) {
            // No compare stored yet: everything is new.
        }
        // Only the query's PCD_ZoneCity field is sent, together with the version.
        new DataCompareTask(this, context, query.PCD_ZoneCity, version, handler).execute(NO_PARAMS);
    }

    public void requestFilterData(Context context, WeakHandler handler, DataQuery query) {
        // An alias for queryData.
        queryData(context, handler, query);
    }

    public void requestZoneData(Context context, WeakHandler handler, DataQuery query) {
        // Another alias for queryData.
        queryData(context, handler, query);
    }

    public void requestBaseData(Context context, WeakHandler handler, String productFilter, String catalogFilter,
                                String featureFilter, String craftTagsFilter, String makeStyleFilter) {
        // The five filter strings go to the task unchanged and in parameter order.
        new BaseProductSyncTask(this, context, productFilter, catalogFilter, featureFilter, craftTagsFilter,
                makeStyleFilter, handler).execute(NO_PARAMS);
    }

    // ---------------------------------------------------------------- home, adverts, search, docs

    /** Adverts of the given position codes in the city (501001 home banner, 502001 start page). */
    public void requestConfig(Context context, WeakHandler handler, long cityCode, String positionCodes) {
        // positionCodes is a single string, so several positions can travel in one request.
        new QueryAdvInfoTask(this, context, cityCode, positionCodes, handler).execute(NO_PARAMS);
    }

    public void requestHomeData(Context context, WeakHandler handler, long cityCode, String positionCodes) {
        // An alias for requestConfig.
        requestConfig(context, handler, cityCode, positionCodes);
    }

    public void requestCityData(Context context, WeakHandler handler, String cityCode) {
        // cityCode is a String here, while the advert calls take a long.
        new HomePageLoadTask(this, context, cityCode, handler).execute(NO_PARAMS);
    }

    public void requestSearchRecommends(Context context, WeakHandler handler) {
        // No parameters beyond the context and handler.
        new SearchRecommendTask(this, context, handler).execute(NO_PARAMS);
    }

    public void search(Context context, WeakHandler handler, int pageSize, int pageIndex, String keyword) {
        // In this constructor the keyword comes before the context.
        new SearchTask(this, keyword, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    public void getDocList(Context context, WeakHandler handler, String categoryCodes, int isNewDoc, int isHot,
                           int isRecommended, String tag, int pageSize, int pageIndex) {
        // The new, hot and recommended flags are ints; tag and the category codes are strings.
        new DocListQueryTask(this, context, categoryCodes, isNewDoc, isHot, isRecommended, tag, pageSize, pageIndex,
                handler).execute(NO_PARAMS);
    }

    // ---------------------------------------------------------------- sellers

    public void requestSellers(Context context, WeakHandler handler, int pageSize, int pageIndex, long cityCode,
                               String filterSf, String filterSp, String filterDl, String filterMb,
                               long filterDistance, int filterCcbd, long filterSub, int filterSubStation,
                               int moreDistanceLessThan, String moreDistanceLng, String moreDistanceLat,
                               String orderBy) {
        // All filters go to SellerSearchTask2 unchanged, including the distance, subway and sort
        // order. The map search below uses SellerSearchTask instead.
        new SellerSearchTask2(this, context, pageSize, pageIndex, cityCode, filterSf, filterSp, filterDl, filterMb,
                filterDistance, filterCcbd, filterSub, filterSubStation, moreDistanceLessThan, moreDistanceLng,
                moreDistanceLat, orderBy, handler).execute(NO_PARAMS);
    }

    public void searchSellers(Context context, WeakHandler handler, int pageSize, int pageIndex, long cityCode,
                              String filterSf, String filterSp, String filterDl, String filterMb,
                              long filterDistance, int filterCcbd, long filterSub, int filterSubStation,
                              int moreDistanceLessThan, String moreDistanceLng, String moreDistanceLat,
                              String orderBy) {
        // An alias for requestSellers.
        requestSellers(context, handler, pageSize, pageIndex, cityCode, filterSf, filterSp, filterDl, filterMb,
                filterDistance, filterCcbd, filterSub, filterSubStation, moreDistanceLessThan, moreDistanceLng,
                moreDistanceLat, orderBy);
    }

    public void requestMapSellers(Context context, WeakHandler handler, int pageSize, int pageIndex, long cityCode,
                                  String categoryFilters, String priceFilters, String deliveryFilters,
                                  String merchantBrands, String swLng, String swLat, String neLng, String neLat,
                                  String orderBy) {
        // The sw and ne corners bound a rectangle of map coordinates, which are kept as strings.
        new SellerSearchTask(this, context, pageSize, pageIndex, cityCode, categoryFilters, priceFilters,
                deliveryFilters, merchantBrands, swLng, swLat, neLng, neLat, orderBy, handler).execute(NO_PARAMS);
    }

    public void getPreferredSellers(Context context, WeakHandler handler, long cityCode, int pageSize, int pageIndex) {
        // cityCode precedes the paging values here, unlike requestSellers.
        new BestSellerListTask(this, context, cityCode, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    public void getSellerDetail(Context context, Handler handler, long sellerCode, String viewerId) {
        // This method takes a plain Handler rather than a WeakHandler, and viewerId goes before
        // sellerCode in the task.
        new SellerDetailTask(this, context, viewerId, sellerCode, handler).execute(NO_PARAMS);
    }

    public void getChainStores(Context context, WeakHandler handler, long sellerCode, int pageSize, int pageIndex) {
        // Paging is passed through for the stores belonging to sellerCode.
        new SubShopsQueryTask(this, context, sellerCode, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    public void getSellerComments(Context context, WeakHandler handler, long sellerCode, int pageSize, int pageIndex,
                                  int uid, int isComputeCmtStyleNumber, int cmtStyle) {
        // uid, isComputeCmtStyleNumber and cmtStyle are forwarded as ints, in parameter order.
        new UserCommentQueryTask(this, context, sellerCode, pageSize, pageIndex, uid, isComputeCmtStyleNumber,
                cmtStyle, handler).execute(NO_PARAMS);
    }

    public void addFavorite(Context context, Handler handler, long sellerCode) {
        // The seller overload takes a plain Handler. The three-code overload below adds a product
        // favourite through a different task.
        new AddFavoriteTask(this, context, sellerCode, handler).execute(NO_PARAMS);
    }

    public void getFavoriteSellers(Context context, WeakHandler handler, int pageSize, int pageIndex) {
        // Paging is forwarded with no dialog.
        new FavoriteSellersTask(this, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    /** sellerCodes: ";"-joined. */
    public void deleteFavoriteSellers(Context context, WeakHandler handler, String sellerCodes) {
        // For example, "101;102" names two sellers in one request.
        new RemoveFavoriteTask(this, context, sellerCodes, handler).execute(NO_PARAMS);
    }

    public void getVisitedSellers(Context context, WeakHandler handler, int pageSize, int pageIndex) {
        // Paging is forwarded with no dialog.
        new FetchSellerListTask(this, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    // ---------------------------------------------------------------- comments

    /**
     * commentId is the Id of an image upload, or null for a new one. The ratings come in the
     * screen's order and go to the task's by meaning (product = quality, delivery = efficiency).
     */
    public void addComment(Context context, WeakHandler handler, String commentId, String sellerCode, String nickName,
                           String detail, String service, String product, String environment, String delivery,
                           String price, int dealCode, String imageFiles) {
        // In the task, delivery now comes before environment; all the other ratings keep their
        // position.
        new CommentPostTask(this, context, commentId, sellerCode, nickName, detail, service, product, delivery,
                environment, price, dealCode, imageFiles, handler).execute(NO_PARAMS);
    }

    public void updateComment(Context context, WeakHandler handler, String commentId, String sellerCode,
                              String detail, String service, String product, String environment, String delivery,
                              String price) {
        // The task receives product before service and delivery before environment, an order
        // unlike addComment's. Keep it when editing.
        new CommentUpdateTask(this, context, commentId, sellerCode, detail, product, service, delivery, environment,
                price, handler).execute(NO_PARAMS);
    }

    public void uploadImages(Context context, WeakHandler handler, String sellerCode, List<String> imagePaths) {
        // In this task the image paths come before sellerCode.
        new CommentImagesUploadTask(this, context, imagePaths, sellerCode, handler).execute(NO_PARAMS);
    }

    /** The reply carries no images; imageFiles has no slot in the task. */
    public void replyComment(Context context, WeakHandler handler, String parentCommentId, String nickName,
                             String detail, String imageFiles) {
        new CommentReplyTask(this, context, parentCommentId, nickName, detail, handler).execute(NO_PARAMS);
    }

    public void getCommentReplies(Context context, WeakHandler handler, String parentCommentIds) {
        // parentCommentIds is forwarded as one string.
        new UserCommentReplyQueryTask(this, context, parentCommentIds, handler).execute(NO_PARAMS);
    }

    @Override
    public void getReplyReviews(Context context, WeakHandler handler, int pageSize, int pageIndex) {
        // Implements BaseApiService; this list is fetched with CommentReplyMeTask's paging.
        new UserCommentReplyMeTask(this, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    @Override
    public void getMyReviews(Context context, WeakHandler handler, int pageSize, int pageIndex) {
        // Implements BaseApiService; it pages through UserCommentReplyByMeTask.
        new UserCommentReplyByMeTask(this, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    // ---------------------------------------------------------------- products and favourites

    public void requestProducts(Context context, WeakHandler handler, int pageSize, int pageIndex, long cityCode,
                                String provinceCityCode, String provinceSubwayCode, String businessPlateCode,
                                String productFeatureCodes, String productAttributeCodes, String commissionCodes,
                                String mainCategoryCodes, long sortOrder, long isFavorite) {
        // All filter codes and flags go to ProductSearchTask unchanged and in parameter order;
        // sortOrder and isFavorite are longs.
        new ProductSearchTask(this, context, pageSize, pageIndex, cityCode, provinceCityCode, provinceSubwayCode,
                businessPlateCode, productFeatureCodes, productAttributeCodes, commissionCodes, mainCategoryCodes,
                sortOrder, isFavorite, handler).execute(NO_PARAMS);
    }

    public void requestProductDetail(Context context, WeakHandler handler, long sellerCode, long productCode) {
        // Same arguments as getProductDetail, but this one runs ProductDetailTask.
        new ProductDetailTask(this, context, sellerCode, productCode, handler).execute(NO_PARAMS);
    }

    public void getProductDetail(Context context, WeakHandler handler, long sellerCode, long productCode) {
        // This one runs ProductDetailTask2.
        new ProductDetailTask2(this, context, sellerCode, productCode, handler).execute(NO_PARAMS);
    }

    public void addFavorite(Context context, WeakHandler handler, long sellerCode, long productCode, long comboCode) {
        // A product favourite is keyed by seller, product and combo codes.
        new FavoriteAddTask(this, context, sellerCode, productCode, comboCode, handler).execute(NO_PARAMS);
    }

    public void addCollect(Context context, WeakHandler handler, long sellerCode, long productCode, long comboCode) {
        // An alias for the three-code addFavorite.
        addFavorite(context, handler, sellerCode, productCode, comboCode);
    }

    /** Both code lists are ";"-joined. */
    public void deleteFavoriteProducts(Context context, WeakHandler handler, String collectCodes, String tbCodes) {
        // Here the dialog follows the handler.
        new RemoveFavoriteProductTask(this, context, collectCodes, tbCodes, handler,
                showProgress(context, "取消收藏中......")).execute(NO_PARAMS);
    }

    public void cancelCollect(Context context, WeakHandler handler, String collectCodes, String tbCodes) {
        // An alias for deleteFavoriteProducts.
        deleteFavoriteProducts(context, handler, collectCodes, tbCodes);
    }

    public void cancelFavorite(Context context, WeakHandler handler, String collectCodes, String tbCodes) {
        // Another alias for deleteFavoriteProducts.
        deleteFavoriteProducts(context, handler, collectCodes, tbCodes);
    }

    public void getFavoriteProducts(Context context, WeakHandler handler, int pageSize, int pageIndex) {
        // Paging is forwarded with no dialog.
        new QueryFavoriteProductTask(this, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    // ---------------------------------------------------------------- cart, orders, invoices, addresses

    public void getShopCart(Context context, WeakHandler handler, String cookieValue) {
        // The cart tasks take no facade reference; cookieValue is forwarded as given.
        new ShopCartQueryTask(context, cookieValue, handler).execute(NO_PARAMS);
    }

    public void queryShopCart(Context context, WeakHandler handler) {
        // Only the cart count is asked for, with no dialog.
        new ShopCartCountTask(context, handler).execute(NO_PARAMS);
    }

    public void requestShopCart(Context context, WeakHandler handler) {
        // An alias for queryShopCart.
        queryShopCart(context, handler);
    }

    public void addShopCart(Context context, WeakHandler handler, String sellerCode, String productCode,
                            String comboCode, String copys) {
        // All codes and the copy count arrive as strings and are forwarded without conversion.
        new ShopCartInsertTask(context, sellerCode, productCode, comboCode, copys, handler).execute(NO_PARAMS);
    }

    public void updateShoppingCartCount(Context context, WeakHandler handler, String comboCode, String copys) {
        // A "modifying" dialog is opened and passed after the handler.
        new ShopCartCopysChangeTask(context, comboCode, copys, handler, showProgress(context, "修改中......"))
                .execute(NO_PARAMS);
    }

    public void deleteShoppingCart(Context context, WeakHandler handler, String comboCodes) {
        // comboCodes is forwarded as one string, with a "deleting" dialog.
        new ShopCartDeleteTask(context, comboCodes, handler, showProgress(context, "删除中......")).execute(NO_PARAMS);
    }

    public void getOrderInit(Context context, WeakHandler handler, String sellerCode, String cartCodes) {
        // The settlement page is set up for one seller and the chosen cart codes.
        new SettlementCenterQueryTask(context, sellerCode, cartCodes, handler).execute(NO_PARAMS);
    }

    public void loadOrderInit(Context context, WeakHandler handler, String sellerCode, String cartCodes) {
        // An alias for getOrderInit.
        getOrderInit(context, handler, sellerCode, cartCodes);
    }

    public void getFreight(Context context, WeakHandler handler, String sellerCode, String cartCodes,
                           String provinceCode, String cityCode) {
        // Freight is asked for the given province and city while a "calculating freight" dialog
        // shows.
        new ChangeDeliveryAddressTask(this, context, sellerCode, cartCodes, provinceCode, cityCode, handler,
                showProgress(context, "计算运费中......")).execute(NO_PARAMS);
    }

    public void submitOrder(Context context, WeakHandler handler, String sellerCode, String cartCodes,
                            String provinceCode, String cityCode, String districtCode, String recipientName,
                            String recipientAddress, String recipientMobile, String recipientFixPhone,
                            String recipientEmail, String recipientPostCode, String companyName,
                            String invoiceContent, String billType, String productsFreight, String gatheringType) {
        // Every order field is a string and is forwarded in parameter order; the dialog comes
        // last.
        new SettlementCenterCreateBillTask(context, sellerCode, cartCodes, provinceCode, cityCode, districtCode,
                recipientName, recipientAddress, recipientMobile, recipientFixPhone, recipientEmail,
                recipientPostCode, companyName, invoiceContent, billType, productsFreight, gatheringType, handler,
                showProgress(context, "提交订单中......")).execute(NO_PARAMS);
    }

    /** The task lists every invoice; billType has no slot in it. */
    public void getInvoiceList(Context context, WeakHandler handler, String billType) {
        new InvoiceInfoTask(this, context, handler).execute(NO_PARAMS);
    }

    public void addInvoice(Context context, WeakHandler handler, String companyName, String invoiceContent,
                           String billType) {
        // A "saving" dialog is opened and follows the handler.
        new InvoiceInfoInsertTask(context, companyName, invoiceContent, billType, handler,
                showProgress(context, "保存中......")).execute(NO_PARAMS);
    }

    public void deleteInvoice(Context context, WeakHandler handler, String invoiceId) {
        // A "deleting" dialog is opened and follows the handler.
        new InvoiceInfoDeleteTask(context, invoiceId, handler, showProgress(context, "删除中......")).execute(NO_PARAMS);
    }

    public void getAddressList(Context context, WeakHandler handler, int pageSize, int pageIndex) {
        // Paging is forwarded with no dialog.
        new QueryDeliveryAddressTask(this, context, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    public void saveAddress(Context context, WeakHandler handler, String alias, String recipientName,
                            String address, String provinceCode, String cityCode, String districtCode,
                            String mobilePhone, String fixPhone, String email, boolean isDefault, String postCode) {
        // The overload without an id creates an address; isDefault is the only non-string field.
        new InsertDeliveryAddressTask(this, context, alias, recipientName, address, provinceCode, cityCode,
                districtCode, mobilePhone, fixPhone, email, isDefault, postCode, handler,
                showProgress(context, "保存中......")).execute(NO_PARAMS);
    }

    public void saveAddress(Context context, WeakHandler handler, String id, String alias, String recipientName,
                            String address, String provinceCode, String cityCode, String districtCode,
                            String mobilePhone, String fixPhone, String email, boolean isDefault, String postCode) {
        // The overload with an id updates that address; otherwise its fields match the create
        // call.
        new UpdateDeliveryAddressTask(this, context, id, alias, recipientName, address, provinceCode, cityCode,
                districtCode, mobilePhone, fixPhone, email, isDefault, postCode, handler,
                showProgress(context, "保存中......")).execute(NO_PARAMS);
    }

    public void deleteAddress(Context context, WeakHandler handler, String id) {
        // A "deleting" dialog follows the handler.
        new DeleteDeliveryAddressTask(this, context, id, handler, showProgress(context, "删除中......"))
                .execute(NO_PARAMS);
    }

    // ---------------------------------------------------------------- deals (reservations)

    /** queryStyle: 1 uncompleted, 2 completed, 3 waiting for a review. */
    public void getDealList(Context context, WeakHandler handler, int queryStyle, int pageSize, int pageIndex) {
        new DealsQueryTask(this, context, queryStyle, pageSize, pageIndex, handler).execute(NO_PARAMS);
    }

    /** Books a visit at the shop. */
    public void reserveDeal(Context context, WeakHandler handler, String sellerCode, String contactName, String contactPhone,
                            String demandText, String reserveDay, String reserveTimeStart, String reserveTimeEnd,
                            String confirmByPhone, String latestConfirmTime) {
        // Here the dialog comes before the handler.
        new DealReserveTask(this, context, sellerCode, contactName, contactPhone, demandText, reserveDay,
                reserveTimeStart, reserveTimeEnd, confirmByPhone, latestConfirmTime,
                showProgress(context, "预约中......"), handler).execute(NO_PARAMS);
    }

    public void getDealOrderInfo(Context context, WeakHandler handler, String dealCode) {
        // dealCode is a string here.
        new DealLoadTask(this, context, dealCode, handler).execute(NO_PARAMS);
    }

    public void cancelReservation(Context context, WeakHandler handler, String dealCode, String cancelReason) {
        // No dialog; the deal code and the reason go straight to the task.
        new DealCancelTask(this, context, dealCode, cancelReason, handler).execute(NO_PARAMS);
    }

    public void changeReservation(Context context, WeakHandler handler, String dealCode, String contactName,
                                  String contactPhone, String demandText, String reserveDay, String reserveTimeStart,
                                  String reserveTimeEnd, String confirmByPhone, String latestConfirmTime) {
        // Same fields as reserveDeal, but keyed by dealCode instead of sellerCode, and with no
        // dialog.
        new DealUpdateTask(this, context, dealCode, contactName, contactPhone, demandText, reserveDay,
                reserveTimeStart, reserveTimeEnd, confirmByPhone, latestConfirmTime, handler).execute(NO_PARAMS);
    }
}
