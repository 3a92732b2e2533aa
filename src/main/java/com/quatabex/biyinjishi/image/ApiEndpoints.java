/*
 * Holds the backend addresses and fixed strings the app uses. These are an API base URL, many
 * relative endpoint paths grouped by server area (Deals, ZUCenter, SYS, PCD, Products, OSD,
 * Sellers, XTools), several site and resource URLs, and a few static builders that add caller
 * values to fixed URL prefixes. Everything is static and stateless, and the builders neither
 * validate nor encode their arguments.
 */
package com.quatabex.biyinjishi.image;

public class ApiEndpoints {
    /**
     * Ends with a slash, and nearly all relative paths below start without one, so one of those
     * paths appended here gives a single separator, e.g. this base followed by SYS/GetGUID.
     */
    public static final String API4S_BASE_URL = "http://www.printshop.example/API4S/";

    /**
     * Matches the segment that closes API4S_BASE_URL, but the two are separate literals, so
     * changing one leaves the other as it is.
     */
    public static final String API4S_PATH = "API4S/";
    public static final String DEAL_RESERVE_CANCEL = "Deals/Deal4Reserve4Cancel";
    public static final String DEAL_RESERVE_LOAD = "Deals/Deal4Reserve4Load";
    public static final String DEAL_RESERVE_NEW = "Deals/Deal4Reserve4New";
    public static final String DEAL_RESERVE_UPDATE = "Deals/Deal4Reserve4Update";
    public static final String DEALS_QUERY_BY_USER = "Deals/DealsQueryByUser";
    public static final String FILE_UPLOAD_HANDLER = "Handlers/BYWHandlers/ResDyn4FileUpload.ashx";
    public static final String GET_GUID = "SYS/GetGUID";
    public static final String GET_LATEST_APP_VERSION = "SYS/GetLatestAppVersion";
    public static final String GET_COMPANY_INFO = "SYS/GetYinteInfo";
    /**
     * Bare host name with no scheme or slash. It is a separate literal from the host inside
     * SITE_URL and inside the hard-coded builder URLs, so moving the server means editing each of
     * them.
     */
    public static final String HOST = "www.printshop.example";
    public static final String INVOICE_INFO_DELETE = "ZUCenter/InvoiceInfoDelete";
    public static final String INVOICE_INFO_INSERT = "ZUCenter/InvoiceInfoInsert";
    public static final String INVOICE_INFO_QUERY = "ZUCenter/InvoiceInfoQuery";
    public static final String INVOICE_INFO_UPDATE = "ZUCenter/InvoiceInfoUpdate";
    public static final String KB_DOC_LIST_GET = "XTools/KBDocListGet";
    public static final String KB_DOC_LOAD = "XTools/KBDocLoad";
    public static final String KDOC_ZAN = "XTools/KDocZan";
    public static final String PAYMENT_LOAD = "ZUCenter/PAYMENT4PAYMENTLOAD";
    public static final String PCD_DATA_COMPARE = "PCD/PCDDataCompare";
    public static final String PCD_DATA_QUERY = "PCD/PCDDataQuery";
    public static final String PCD_DATA_QUERY_PRODUCT = "PCD/PCDDataQuery4Product";
    public static final String PRODUCT_DETAIL_BASIC_LOAD = "Products/ProductDetailBasicLoad";
    public static final String PRODUCT_DETAIL_BASIC_LOAD_TB = "Products/ProductDetailBasicLoad4Tb";
    public static final String PRODUCTS_SEARCH_BY_ADV = "Products/ProductsSearchByAdv";
    /**
     * A display value for the service phone line, not an endpoint path, despite sitting among the
     * paths.
     */
    public static final String SERVICE_PHONE = "400-0000-000";
    public static final String SETTLEMENT_CHANGE_DELIVERY_ADDRESS = "ZUCenter/SettlementCenter4ChangeDeliveryAddress";
    public static final String SETTLEMENT_CREATE_BILL = "ZUCenter/SettlementCenterCreatBill";
    public static final String SETTLEMENT_QUERY = "ZUCenter/SettlementCenterQuery";
    /**
     * Site root with a trailing slash. The APP_* pages and kdocDetailUrl are built from it, while
     * the other builder methods repeat the host in their own literals.
     */
    public static final String SITE_URL = "http://www.printshop.example/";
    public static final String SMS_VALIDATE_STEP1_SEND = "SYS/SMSValidate4Step1Send";
    public static final String SMS_VALIDATE_STEP2_VALIDATE = "SYS/SMSValidate4Step2Validate";
    public static final String REPORT_BUG = "SYS/ReportBug";
    public static final String USER_REGIST_BY_QQ = "ZUCenter/UserRegistByQQ";
    public static final String USER_REGIST_BY_WX = "ZUCenter/UserRegistByWX";
    public static final String USER_CART_COPYS_CHANGE = "ZUCenter/UserShoppingCartCopysChange";
    public static final String USER_CART_COUNT = "ZUCenter/UserShoppingCartCount";
    public static final String USER_CART_DELETE = "ZUCenter/UserShoppingCartDelete";
    public static final String USER_CART_INSERT = "ZUCenter/UserShoppingCartInsert";
    public static final String USER_CART_QUERY = "ZUCenter/UserShoppingCartQuery";
    public static final String USER_COMMENT_DELETE = "ZUCenter/UserComment4Delete";
    public static final String USER_COMMENT_INTEGRATED_REPLY_BY_ME_QUERY = "ZUCenter/UserCommentIntegratedReplyByMe4Query";
    public static final String USER_COMMENT_INTEGRATED_REPLY_ME_QUERY = "ZUCenter/UserCommentIntegratedReplyMe4Query";
    public static final String USER_COMMENT_NEW = "ZUCenter/UserComment4New";
    public static final String USER_COMMENT_QUERY = "ZUCenter/UserComment4Query";
    public static final String USER_COMMENT_REPLY_DELETE = "ZUCenter/UserCommentReply4Delete";
    public static final String USER_COMMENT_REPLY_NEW = "ZUCenter/UserCommentReply4New";
    public static final String USER_COMMENT_REPLY_QUERY = "ZUCenter/UserCommentReply4Query";
    public static final String USER_COMMENT_REPLY_UPDATE = "ZUCenter/UserCommentReply4Update";
    public static final String USER_COMMENT_UPDATE = "ZUCenter/UserComment4Update";
    public static final String USER_FEEDBACK_ADD = "ZUCenter/UserFeedbackAdd";
    public static final String USER_INFO_EDIT = "ZUCenter/UserInfoEdit";
    public static final String USER_INFO_LOAD = "ZUCenter/UserInfoLoad";
    public static final String USER_PASSWORD_CHANGE = "ZUCenter/UserPasswordChange";
    public static final String USER_REGIST = "ZUCenter/UserRegist";
    public static final String USER_RETRIEVE_PASSWORD = "ZUCenter/UserRetrievePassword";
    public static final String USER_SELLER_CONSUME_QUERY = "ZUCenter/UserExtCollect4SellerInConsumeQuery";
    public static final String USER_SELLER_FAVORITE_ADD = "ZUCenter/UserExtCollect4SellerInFavoriteAdd";
    public static final String USER_SELLER_FAVORITE_QUERY = "ZUCenter/UserExtCollect4SellerInFavoriteQuery";
    public static final String USER_SELLER_FAVORITE_REMOVE = "ZUCenter/UserExtCollect4SellerInFavoriteRemove";
    public static final String USER_SIGN_IN = "ZUCenter/UserSignIn";
    public static final String ZONE_CITY_QUERY_BY_PROVINCE = "PCD/ZoneCityQueryByProvince";

    public static final String USER_ADDRESS_DELETE = "ZUCenter/UserDeliveryAddressesDelete";
    public static final String USER_ADDRESS_INSERT = "ZUCenter/UserDeliveryAddressesInsert";
    public static final String USER_ADDRESS_QUERY = "ZUCenter/UserDeliveryAddressesQuery";
    public static final String USER_ADDRESS_SET_DEFAULT = "ZUCenter/UserDeliveryAddressesSetDefault";
    public static final String USER_ADDRESS_UPDATE = "ZUCenter/UserDeliveryAddressesUpdate";
    public static final String USER_PRODUCT_FAVORITE_ADD = "ZUCenter/UserExtCollect4ProductInFavoriteAdd";
    public static final String USER_PRODUCT_FAVORITE_QUERY = "ZUCenter/UserExtCollect4ProductInFavoriteQuery";
    public static final String USER_PRODUCT_FAVORITE_REMOVE = "ZUCenter/UserExtCollect4ProductInFavoriteRemove";

    /**
     * Image resources use a different host from the API and the site, so this prefix is not
     * derived from SITE_URL.
     */
    public static final String IMAGE_BASE_URL = "http://res.printmall.example/img/";
    /**
     * Both operands are literals, so each of these concatenations is a compile-time constant that
     * Java inlines into the classes using it. Those classes must be recompiled to pick up a change
     * to SITE_URL.
     */
    public static final String APP_DOWNLOAD_URL = SITE_URL + "xtools/appdownload";
    public static final String APP_SOFTWARE_LICENSE_URL = SITE_URL + "MFPortals4APPs/Abouts/AppSoftwareLicense/";
    public static final String APP_CONTACT_URL = SITE_URL + "MFPortals4Apps/Abouts/AppContact/";
    public static final String APP_DISCLAIMER_URL = SITE_URL + "MFPortals4Apps/Abouts/AppDisclaimer/";
    public static final String APP_USER_SERVICE_CONTRACT_URL = SITE_URL + "MFPortals4Apps/Abouts/AppUserServiceContract/";

    /**
     * Full logo URL kept as its own literal rather than built from IMAGE_BASE_URL.
     */
    public static final String SHARE_LOGO_URL = "http://res.printshop.example/img/s_v1/com/oth/share_logo.png";

    public static final String SYS_TOKEN_GET = "SYS/SysTokenGet";
    public static final String ZONE_CITY_POSITIONING = "PCD/ZoneCityPositioning";
    public static final String ZONE_CITY_CATALOG_QUERY = "PCD/ZoneCityCatalogQuery";
    public static final String ADV_INFO_PUT_ON_LIST_GET = "OSD/AdvInfoPutOnListGet";
    public static final String SELLER_RECOMMEND_LIST_GET = "OSD/SellerInRecommendListGet";
    public static final String SELLER_BEST_LIST_GET = "OSD/SellerList4BestGet";
    public static final String SEARCH_RECOMMEND_LIST_GET = "OSD/SearchRecommendListGet";
    public static final String SELLER_HOME_PAGE_LIST_GET = "OSD/SellerList4HomePageGet";
    public static final String SELLER_SEARCH_BY_LBS = "Sellers/SellerSearchByLBS";
    public static final String SEARCH_INTEGRATED = "XTools/SearchIntegrated";
    public static final String SELLER_SEARCH_BY_ADV = "Sellers/SellerSearchByAdv";
    public static final String SELLER_DETAIL_BASIC_LOAD = "/Sellers/SellerDetailBasicLoad";
    public static final String SELLER_DETAIL_USER_COMMENTS_QUERY = "Sellers/SellerDetail4UserCommentsQuery";
    public static final String SELLER_DETAIL_SUB_SHOPS_QUERY = "Sellers/SellerDetail4SubShopsQuery";

    /**
     * Puts size directly in front of mindex.html with no separator, so a size of s gives
     * smindex.html under bestes/. A null size yields nullmindex.html through string concatenation.
     */
    public static String bestIndexUrl(String size) {
        return "http://www.printshop.example/bestes/" + size + "mindex.html";
    }

    /**
     * Adds the seller id and product name as two path segments without URL encoding. A product
     * name containing a slash or space passes through unchanged and can add extra segments.
     */
    public static String bestDetailUrl(String sellerId, String productName) {
        return "http://www.printshop.example/mf/bestdetail/" + sellerId + "/" + productName;
    }

    // Concatenates the first, third and second argument, in that order
    public static String joinThreeParts(String type, String id, String sellerId) {
        // No separator is inserted between the parts, and any null argument shows up as the text
        // null.
        return type + sellerId + id;
    }

    /**
     * Hard-codes the host instead of using SITE_URL, so a change to SITE_URL does not reach this
     * URL.
     */
    public static String sellerExtendUrl(String sellerId) {
        return "http://www.printshop.example/MFPortals4APPs/Sellers/AppSellerDetailExtend/" + sellerId;
    }

    /**
     * Unlike the neighbouring builders, this one derives from SITE_URL and so follows changes to
     * it. The id is appended as the last segment without encoding.
     */
    public static String kdocDetailUrl(String id) {
        return SITE_URL + "MFPortals4APPs/kdocs/detail/" + id;
    }

    /**
     * The seller id becomes the final path segment under mf/seller/bj/, appended as given with no
     * encoding or null check.
     */
    public static String sellerBjUrl(String sellerId) {
        return "http://www.printshop.example/mf/seller/bj/" + sellerId;
    }

}
