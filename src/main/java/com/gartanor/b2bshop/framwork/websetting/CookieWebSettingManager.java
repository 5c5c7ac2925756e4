/*
 * A lazily created singleton that writes a cookie string for NetConfig.BASE_URL into the WebView
 * CookieManager. It enables cookie acceptance first, then flushes so the value is persisted.
 */
package com.gartanor.b2bshop.framwork.websetting;

import android.webkit.CookieManager;

import com.gartanor.b2bshop.framwork.net.NetConfig;

/**
 * 网页cookie设置,把登录信息同步给商城网页
 */
public class CookieWebSettingManager {

    private static CookieWebSettingManager instance;

    private CookieWebSettingManager() {
    }

    /**
     * synchronized makes concurrent first calls create a single instance.
     */
    public static synchronized CookieWebSettingManager getInstance() {
        if (instance == null) {
            instance = new CookieWebSettingManager();
        }
        return instance;
    }

    /**
     * 设置商城域名下的cookie
     *
     * @param cookie 如 "Shop-Member=xxx;"
     */
    public void setCookie(String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(NetConfig.BASE_URL, cookie);
        // flush() writes the in-memory cookies to persistent storage instead of waiting for the
        // WebView to do so.
        cookieManager.flush();
    }
}
