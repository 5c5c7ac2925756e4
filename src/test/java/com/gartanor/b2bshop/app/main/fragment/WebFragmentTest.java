package com.gartanor.b2bshop.app.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.ErrorActivity;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebFragmentTest extends ShopTestBase {

    static WebBrowserActivity open(String url) {
        return Robolectric.buildActivity(WebBrowserActivity.class,
                new Intent().putExtra("pushUrl", url).putExtra("title", "页面")).setup().get();
    }

    static WebView web(WebBrowserActivity a) {
        return ((WebFragment) a.getSupportFragmentManager().findFragmentById(com.gartanor.b2bshop.R.id.fl_setting))
                .getAgentWeb().getWebCreator().get();
    }

    static String next(WebBrowserActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shopUrlsRouteToTabsPagesAppsAndLogin() throws Exception {
        PreferencesConfig.AppCategorySpeed.set("0");
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        WebBrowserActivity a = open("https://shop.example/wapshop/Notice?id=1");
        WebView wv = web(a);
        assertEquals("https://shop.example/wapshop/Notice?id=1", shadowOf(wv).getLastLoadedUrl());
        assertEquals("页面", a.getTitle().toString());
        WebViewClient client = shadowOf(wv).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(wv, "https://shop.example/wapshop/Default"));
        assertFalse(client.shouldOverrideUrlLoading(wv, "https://shop.example/wapshop/Item?id=2"));
        shadowOf(wv).pushEntryToHistory("https://shop.example/wapshop/Notice?id=1");
        shadowOf(wv).pushEntryToHistory("https://shop.example/wapshop/Item?id=2");
        // back goes back inside the page, then leaves
        a.onBackPressed();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        assertFalse(a.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://shop.example/wapshop/MemberCenter"));
        assertEquals(4, main.currTab);
        assertTrue(a.isFinishing());

        a = open("https://shop.example/wapshop/Notice?id=1");
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "https://shop.example/x@page:https://shop.example/wapshop/Help"));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("https://shop.example/wapshop/Help", page.getStringExtra("pushUrl"));
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "https://www.mall.example/wapshop/ShoppingCart"));
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("curpage", 0));
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "tel:10086"));
        assertEquals("tel:10086", shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(web(a)).getWebViewClient().onReceivedError(web(a), -2, "net", "https://shop.example/wapshop/Bad");
        Intent error = shadowOf(a).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("https://shop.example/wapshop/Bad", error.getStringExtra("detail"));

        a = open("https://shop.example/wapshop/Notice?id=1");
        assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "https://shop.example/wapshop/logout"));
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(main.isFinishing());
        assertEquals("", PreferencesConfig.FPassword.get());
    }

    @Test
    public void paidBroadcastLoadsPageByOrderType() throws Exception {
        WebBrowserActivity a = open("https://shop.example/wapshop/Pay");
        WebFragment f = (WebFragment) a.getSupportFragmentManager().findFragmentById(com.gartanor.b2bshop.R.id.fl_setting);
        String[][] cases = {
                {"", "0", "2024010112345", "https://www.mall.example/wapshop/MemberOrderDetails?OrderId=20240101"},
                {"", "1", "", "https://www.mall.example/wapshop/AccountSummaryDetails"},
                {"", "2", "", "https://www.mall.example/wapshop/MyAccountSummary"},
                {"wapshop/Notice?id=9", "0", "", "https://www.mall.example/wapshop/Notice?id=9"}};
        for (String[] c : cases) {
            AppApplication.notice = c[0];
            AppApplication.orderType = c[1];
            AppApplication.orderId = c[2];
            f.regPayBoardCast();
            LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("HAIRUAN"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[3], shadowOf(web(a)).getLastLoadedUrl());
        }
        assertEquals("", AppApplication.notice);
    }
}
