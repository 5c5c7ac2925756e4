/*
 * Static constants for the shop's network layer: the API base address and handler paths, paths and
 * full addresses of the mobile web shop pages, and the values sent as the action request
 * parameter. HttpUtils compares ACTION_getcusdhinfo against the action of a failed request to
 * decide whether to show the error screen. Every value is fixed when the class loads; URL_ORDER is
 * read from preferences at that moment.
 */
package com.gartanor.b2bshop.framwork.net;

import com.gartanor.b2bshop.BuildConfig;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

public class NetConfig {
    /**
     * Taken from the generated BuildConfig, so its contents come from the build configuration
     * rather than this class.
     */
    public static final int[] GUILDRES = BuildConfig.GUILDRES;

    public static final String UPDATA = "http://update.example/ver/shop/dh_version.txt";
    public static final String BUGLY = "YOUR_BUGLY_APP_ID";

    /**
     * Read once from the shop.baseUrl system property when the class loads, with the same fallback
     * HttpUtils uses; setting the property later does not change it.
     */
    public static final String BASE_URL = System.getProperty("shop.baseUrl", "https://shop.example/");

    /**
     * These two paths are what HttpUtils.setUrlType picks for type 1 and for any type other than 1
     * or 3.
     */
    public static final String BASE_API = "api/SeaShopApi.ashx";
    public static final String BASE_NEW_APP_API = "AppShop/AppShopHandler.ashx";


    /**
     * These paths are relative; when joined to a base that has its own path, those with a leading
     * slash resolve from the host root and the rest below the base's path.
     */
    public static final String mIndexUrl            = "wapshop/Default";              //首页 wap版;
    public static final String mGOODSUrl            = "wapshop/ProductSearch";              //商品 wap版;
    public static final String mMemberCenter        = "wapshop/MemberCenter";   //会员中心;
    public static final String mLoginUrl            = "wapshop/login";          //登录wap版;
    public static final String mExistUrl            = "wapshop/logout";         //注销;
    public static final String URL_MyAccountSummary = "wapshop/MyAccountSummary";   //帐户总览;
    public static final String URL_UpMyInfo         = "wapshop/UpMyInfo";           //账户信息;
    public static final String URL_UpMyFinanceInfo  = "wapshop/UpMyFinanceInfo";    //财务信息
    public static final String URL_AccountManagement= "wapshop/AccountManagement";  //账户管理
    /**
     * Not final: read from PreferencesConfig.URL_BottomUrl when NetConfig is first loaded, and not
     * refreshed if the preference changes later unless code assigns this field again.
     */
    public static String URL_ORDER = PreferencesConfig.URL_BottomUrl.get();                  //订单

    /**
     * The order-list constants share one page path and differ only in the query string added to
     * it.
     */
    public static final String URL_MemberOrders     = "wapshop/MemberOrders";      //我的订单;
    public static final String URL_MemberOrdersNoPay= "wapshop/MemberOrders?status=1";  //未付款的订单;
    public static final String URL_MemberOrdersNoSend= "wapshop/MemberOrders?status=11&itemStatus=0";    //待发货的订单;
    public static final String URL_MemberOrdersNoReceived = "wapshop/MemberOrders?status=3&itemStatus=0";     //待收货的订单;
    public static final String URL_MemberOrdersComplete= "wapshop/MemberOrders?status=5"; //已完成的订单;
    public static final String URL_MyFavorites      = "/wapshop/MyFavorites";            //我的收藏 ;
    public static final String URL_ShippingAddresses= "wapshop/ShippingAddresses";  //送货地址簿;
    public static final String URL_MemberCoupons    ="wapshop/MemberCoupons?usedType=1";//我的优惠券;

    /**
     * These six are full addresses with the host written in, so they ignore BASE_URL and the
     * shop.baseUrl property.
     */
    public static final String URL_SHOPCART         = "https://shop.example/wapshop/ShoppingCart";            //购物车;
    public static final String URL_GOODS            = "https://shop.example/wapshop/ProductSearch";            //商品;
    public static final String URL_INDEX            = "https://shop.example/wapshop/Default";          //主页;
    public static final String PAIDURL                 = "https://shop.example/wapshop/MemberOrderDetails?OrderId=";      //订单详情;
    public static final String PAY_success           = "https://shop.example/wapshop/AccountSummaryDetails";       //充值成功后;
    public static final String PAY_TYPE2_success           = "https://shop.example/wapshop/MyAccountSummary";       //充值成功后;
    public static final String URL_BACK_SALE        = "/wapshop/AfterSaleOrders";       //售后;
    public static final String URL_Referral         = "/wapshop/Referral ";     //推荐我的跟单;
    public static final String URL_RegisterAgreement = "/WapShop/RegisterAgreement";
    public static final String URL_Point            = "wapshop/Point";
    public static final String URL_Virtual          = "/wapshop/VirtualCoin";
    public static final String URL_SplittinRule     = "/wapshop/SplittinRule";
    public static final String URL_UpMyCategory     = "/WapShop/UpMyCategory.aspx";


    /**
     * Values for the action request parameter; a constant's name does not always match its value,
     * so look an action up by its string.
     */
    public static final String ACTION_addToCart = "addToCart";
    public static final String ACTION_cuslogin = "getcuslogin";
    public static final String ACTION_signin = "signin";
    public static final String ACTION_editpwd = "editpwd";
    public static final String ACTION_edituser = "edituser";
    public static final String ACTION_getfmfturl = "getfmfturl";
    public static final String ACTION_geproductid = "geproductid";
    public static final String ACTION_phonelogin = "phonelogin";
    public static final String ACTION_getAllCategories = "getAllCategories";
    public static final String ACTION_getDefaultData = "getDefaultData";
    public static final String ACTION_getProducts = "getProducts";
    public static final String ACTION_getCategories = "getCategories";
    public static final String ACTION_appInit = "appInit";
    public static final String ACTION_getAffiche = "getAffiche";
    public static final String ACTION_applogodh = "applogodh";
    /**
     * The value differs from the name; HttpUtils skips the error screen when a request with this
     * action fails at the transport level.
     */
    public static final String ACTION_getcusdhinfo = "getCustInfo";
    public static final String ACTION_upgetmsgtypedh = "upgetmsgtypedh";
    public static final String ACTION_sendLoginVerifyCode = "sendLoginVerifyCode";
    public static final String ACTION_AppUploadImg = "AppUploadImg";
    public static final String ACTION_AppGetProvinces = "AppGetProvinces";
    public static final String ACTION_AppGetCity = "AppGetCity";
    public static final String ACTION_AppCompanyRegister = "AppCompanyRegister";
    public static final String ACTION_AppPeopleRegister = "AppPeopleRegister";
    public static final String ACTION_AppCompanyRegisterNext = "AppCompanyRegisterNext";
    public static final String ACTION_SendRegisterVerifyCode = "SendRegisterVerifyCode";
    public static final String ACTION_getcusmsg = "getcusmsg";
    public static final String ACTION_upgetmsg = "upgetmsg";
    public static final String ACTION_getmsginfo = "getmsginfo";
    public static final String ACTION_getNoReadMsgList = "getNoReadMsgList";
    @Deprecated
    public static final String ACTION_getupdateimg = "getupdateimg";

    //是否播放新订单提示自定义铃声
    public static final boolean IS_PUSH_PALY_MUSIC = false;
    public static final String CUSTOM_PAGE_BEMARK = "@page:";






}
