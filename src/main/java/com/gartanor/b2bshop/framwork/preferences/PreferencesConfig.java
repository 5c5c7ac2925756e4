/*
 * Declares one process-wide set of persisted settings: each public static field binds a key in the
 * shared store SHARED_PREFERENCES_INIT to a string, boolean or int accessor with its own initial
 * value. All fields are static initializers, so they are created in textual order the first time
 * the class is used, and the store has to come first because every later field references it.
 * Callers read and write user details, display and feature switches, and counters through these
 * fields rather than touching the store directly.
 */
package com.gartanor.b2bshop.framwork.preferences;

import android.content.Context;

import com.gartanor.b2bshop.framwork.GlobalConfig;
import com.gartanor.b2bshop.framwork.preferences.item.BooleanPreferences;
import com.gartanor.b2bshop.framwork.preferences.item.IntPreferences;
import com.gartanor.b2bshop.framwork.preferences.item.StringPreferences;

public class PreferencesConfig {

    /**
     * Built during class initialization from GlobalConfig.getAppContext(), so whatever context
     * that call returns when this class is first touched is the one every entry uses; all entries
     * share the one private store named "connect".
     */
    public static final SharedPreferencesWrapper SHARED_PREFERENCES_INIT = new SharedPreferencesWrapper(GlobalConfig.getAppContext()
            ,"connect",Context.MODE_PRIVATE);

    //用户ID
    public static StringPreferences FUserID = new StringPreferences(SHARED_PREFERENCES_INIT,"FUserID"
    ,"");
    //token
    public static StringPreferences FToken = new StringPreferences(SHARED_PREFERENCES_INIT,"FToken","");
    //用户名字
    public static StringPreferences FUserName = new StringPreferences(SHARED_PREFERENCES_INIT
    ,"FUserName","");
    //用户头像
    public static StringPreferences FUserImg = new StringPreferences(SHARED_PREFERENCES_INIT,"FUserImg","");
    //手机号码
    public static StringPreferences FMobile = new StringPreferences(SHARED_PREFERENCES_INIT
            ,"FMobile","");
    //密码
    public static StringPreferences FPassword = new StringPreferences(SHARED_PREFERENCES_INIT,"FPassword","");
    //用户等级
    public static StringPreferences FGradeId = new StringPreferences(SHARED_PREFERENCES_INIT,"FGradeId","");
    //是否第一次加载应用
    public static BooleanPreferences isFirstLoad = new BooleanPreferences(SHARED_PREFERENCES_INIT,"isFirstLoad",true);
    //启动页图片
    public static StringPreferences IMAGE_AndroidStartImg = new StringPreferences(SHARED_PREFERENCES_INIT
    ,"AndroidStartImg","");
    //底部广告图片
   public static StringPreferences IMAGE_BottomImg=new StringPreferences(SHARED_PREFERENCES_INIT,"BottomImg","");
    //底部URL地址
    public static StringPreferences URL_BottomUrl=new StringPreferences(SHARED_PREFERENCES_INIT,"BottomUrl","");
    //logo头像
    public static StringPreferences IMAGE_WapLogoUrl=new StringPreferences(SHARED_PREFERENCES_INIT,"WapLogoUrl","");
    public static StringPreferences IMAGE_EnterpriseLogoUrl=new StringPreferences(SHARED_PREFERENCES_INIT,"EnterpriseLogoUrl","");

    /**
     * Flags like this one are stored as text, so callers compare against strings such as "0" and
     * "1" rather than booleans; this one starts at "0".
     */
    public static StringPreferences IS_CAN_REG=new StringPreferences(SHARED_PREFERENCES_INIT,"IS_CAN_REG","0");
    //底部文字
    public static StringPreferences TEXT_BottomText=new StringPreferences(SHARED_PREFERENCES_INIT,"TEXT_BottomText","");
    public static StringPreferences OnOffPhoneLogin=new StringPreferences(SHARED_PREFERENCES_INIT,"OnOffPhoneLogin","");
    //订单支付名称
    public static StringPreferences VirtualCoinName=new StringPreferences(SHARED_PREFERENCES_INIT,"VirtualCoinName","");
    //开启推荐功能：0：关闭 1：开启
    public static StringPreferences OpenReferral=new StringPreferences(SHARED_PREFERENCES_INIT,"OpenReferral","0");
    //指定会员级别：推荐功能开启时，才有可选级别。推荐用户和自己加入的必须是同一个级别的会员才能推动成功
    public static StringPreferences AllowReferralMemberCategory=new StringPreferences(SHARED_PREFERENCES_INIT,"AllowReferralMemberCategory","");
    /**
     * The field name differs from its key "IsGuestLogin"; the key string identifies the saved
     * value, so renaming the field keeps existing data while changing the string would not find
     * it.
     */
    public static StringPreferences AllowAnonymous = new StringPreferences(SHARED_PREFERENCES_INIT, "IsGuestLogin", "0");
    //登录账号和密码
    public static StringPreferences LOGIN_USER=new StringPreferences(SHARED_PREFERENCES_INIT,"LOGIN_USER","");
    public static StringPreferences LOGIN_PW=new StringPreferences(SHARED_PREFERENCES_INIT,"LOGIN_PW","");
    //未读消息
    public static IntPreferences UNREAD_MSG_COUNT=new IntPreferences(SHARED_PREFERENCES_INIT,"UNREAD_MSG_COUNT",0);
    /**
     * Counts use the int accessor, unlike the text-valued flags around them.
     */
    public static IntPreferences SHOP_CART_COUNT=new IntPreferences(SHARED_PREFERENCES_INIT,"SHOP_CART_COUNT",0);
    //余额显示几位小数：1-小数点后1位；2-小数点后2位；3-显示全部数字
    public static StringPreferences AmountPlace=new StringPreferences(SHARED_PREFERENCES_INIT,"AmountPlace","2");
    /**
     * Kept as an int, while the neighbouring AppProductLayout is kept as a string, so the two are
     * read with different accessor types.
     */
    public static IntPreferences AppCategoryTemplate=new IntPreferences(SHARED_PREFERENCES_INIT,"AppCategoryTemplate",3);
    //产品显示类型：1：卡片形式；2：列表形式；3：表格形式
    public static StringPreferences AppProductLayout=new StringPreferences(SHARED_PREFERENCES_INIT,"AppProductLayout","2");
    public static StringPreferences AppSpeed=new StringPreferences(SHARED_PREFERENCES_INIT,"AppSpeed","0");
    public static StringPreferences ShowItemStock=new StringPreferences(SHARED_PREFERENCES_INIT,"ShowItemStock","1");
    public static StringPreferences AppCategorySpeed = new StringPreferences(SHARED_PREFERENCES_INIT, "AppCategorySpeed", "1");

}
