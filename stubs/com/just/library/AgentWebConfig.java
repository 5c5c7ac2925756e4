/*
 * Stand-in for AgentWeb's global web settings (com.just.library), written for this project:
 * removeAllCookies() clears the WebView cookie store through android.webkit.CookieManager.
 */
package com.just.library;

import android.webkit.CookieManager;

public class AgentWebConfig {

    public static void removeAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
