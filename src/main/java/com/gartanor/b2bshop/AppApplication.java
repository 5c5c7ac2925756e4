/*
 * Process-wide application object: onCreate stores the single instance in a static field for
 * getInstance and hands the context to GlobalConfig, and the static order fields carry payment
 * state between screens. requestAppImage sends one GET with the appInit action, copies the
 * returned NetImageBean into PreferencesConfig through saveAppConfig, and then runs the optional
 * callback. That callback also runs on failure, so a waiting screen can move on. clearLoginInfo
 * blanks the login keys, and initJpush ties push messages to a user ID.
 */
package com.gartanor.b2bshop;

import android.app.Application;

import com.gartanor.b2bshop.app.login.model.NetImageBean;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.framwork.GlobalConfig;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import cn.jpush.android.api.JPushInterface;

public class AppApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    private static AppApplication instance;

    /**
     * 支付中的订单号和类型(0订单 1充值 2还款),支付成功后WebFragment据此打开对应页面
     */
    public static String orderId;
    public static String orderType;
    /**
     * 支付成功后要打开的页面路径
     */
    public static String notice;

    /**
     * Set only through setMainActivity; until that is called, getMainActivity returns null.
     */
    private MainActivity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // PreferencesConfig reads this context when it loads, so it is set first.
        GlobalConfig.setAppContext(this);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * 清除登录信息
     */
    public void clearLoginInfo() {
        // Every login key is overwritten with an empty string rather than removed.
        // SplashActivity.openNext treats an empty FUserID as logged out and opens the login page.
        PreferencesConfig.FUserID.set("");
        PreferencesConfig.FToken.set("");
        PreferencesConfig.FUserName.set("");
        PreferencesConfig.FUserImg.set("");
        PreferencesConfig.FMobile.set("");
        PreferencesConfig.FPassword.set("");
        PreferencesConfig.FGradeId.set("");
        PreferencesConfig.LOGIN_USER.set("");
        PreferencesConfig.LOGIN_PW.set("");
    }

    /**
     * 请求APP配置(启动图片,logo,底部菜单,开关等)
     */
    public void requestAppImage() {
        requestAppImage(null);
    }

    /**
     * 请求APP配置,请求结束后(成功或失败)执行onDone
     */
    public void requestAppImage(final Runnable onDone) {
        HttpUtils<NetResponse<NetImageBean>> httpUtils = new HttpUtils<>(this);
        httpUtils.param("action", NetConfig.ACTION_appInit)
                .get(new CallBack<NetResponse<NetImageBean>>() {
                    @Override
                    public void onSuccess(NetResponse<NetImageBean> response) {
                        // The config is stored before onDone runs, so a callback such as
                        // SplashActivity's sees the new values. A failed request leaves the values
                        // saved earlier in place.
                        saveAppConfig(response.FObject);
                        if (onDone != null) {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Running onDone on failure too lets the caller go on without waiting for
                        // its own timeout.
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                });
    }

    private void saveAppConfig(NetImageBean bean) {
        // Each value from the server overwrites the stored one, so later reads use this run's
        // config, for example the splash image that SplashActivity.initView loads on the next
        // launch.
        PreferencesConfig.IS_CAN_REG.set(bean.getAllowReg());
        PreferencesConfig.URL_BottomUrl.set(bean.getBottomUrl());
        PreferencesConfig.IMAGE_EnterpriseLogoUrl.set(bean.getEnterpriseLogoUrl());
        PreferencesConfig.IMAGE_AndroidStartImg.set(bean.getAndroidStartImg());
        PreferencesConfig.IMAGE_BottomImg.set(bean.getBottomImg());
        PreferencesConfig.IMAGE_WapLogoUrl.set(bean.getWapLogoUrl());
        PreferencesConfig.TEXT_BottomText.set(bean.getBottomName());
        PreferencesConfig.VirtualCoinName.set(bean.getVirtualCoinName());
        PreferencesConfig.OnOffPhoneLogin.set(bean.getOnOffPhoneLogin());
        PreferencesConfig.ShowItemStock.set(bean.getShowItemStock());
        PreferencesConfig.OpenReferral.set(bean.getOpenReferral());
        PreferencesConfig.AllowReferralMemberCategory.set(bean.getAllowReferralMemberCategory());
        PreferencesConfig.AllowAnonymous.set(bean.getAllowAnonymous());
        PreferencesConfig.AppCategorySpeed.set(bean.getAppCategorySpeed());
        PreferencesConfig.AppCategoryTemplate.set(bean.getAppCategoryTemplate());
        PreferencesConfig.AppProductLayout.set(bean.getAppProductLayout());
        PreferencesConfig.AppSpeed.set(bean.getAppSpeed());
        // 订单tab的地址
        NetConfig.URL_ORDER = bean.getBottomUrl();
    }

    /**
     * 以用户ID作为极光推送的别名
     */
    public void initJpush(String userId) {
        JPushInterface.setAlias(this, userId);
    }
}
