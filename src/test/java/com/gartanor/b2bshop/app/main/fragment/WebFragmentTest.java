/*
 * Tests the WebFragment shown by WebBrowserActivity and its Fmft subclass. It covers back handling
 * against the WebView history, URL routing in its WebViewClient, main-frame load errors, and
 * reloads after a payment broadcast. Static helpers open a browser on a shop page with a title,
 * fetch the fragment from fl_setting, reach its WebView and take the next started intent. Routing
 * is checked by calling shouldOverrideUrlLoading directly and then reading a MainActivity's tab,
 * the started intent or the cleared login.
 */
package com.gartanor.b2bshop.app.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.ErrorActivity;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.setting.FmftWebBrowserActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;

public class WebFragmentTest extends ShopTestBase {
    /**
     * The trailing slash lets page names be appended directly.
     */
    static final String SHOP = "https://shop.example/wapshop/";

    static WebBrowserActivity open(Class<? extends WebBrowserActivity> type) {
        // pushUrl is the first page loaded and title becomes the activity title, as the first test
        // asserts.
        return Robolectric.buildActivity(type, new Intent().putExtra("pushUrl", SHOP + "Fmft").putExtra("title", "富民富条")).setup().get();
    }

    static WebFragment fragment(WebBrowserActivity a) {
        // The lookup goes by container id, so it returns whatever fragment currently sits in
        // fl_setting.
        return (WebFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_setting);
    }

    public static WebView web(WebBrowserActivity a) {
        return fragment(a).getAgentWeb().getWebCreator().get();
    }

    static Intent next(WebBrowserActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pagesGoBackAndShopUrlsRouteToTabsPagesAppsAndLogin() throws Exception {
        PreferencesConfig.AppCategorySpeed.set("0");
        // The MainActivity is set up first so that tab switches and its finish can be observed on
        // it.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        WebBrowserActivity a = open(FmftWebBrowserActivity.class);
        WebView wv = web(a);
        assertEquals(SHOP + "Fmft", shadowOf(wv).getLastLoadedUrl());
        assertEquals("富民富条", a.getTitle().toString());
        // With two history entries, back goes back in the WebView; an entry carrying IsFromFMFT=1
        // instead closes the browser and selects main tab 4.
        shadowOf(wv).pushEntryToHistory(SHOP + "Fmft");
        shadowOf(wv).pushEntryToHistory(SHOP + "Item?id=2");
        a.onBackPressed();
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        shadowOf(wv).pushEntryToHistory(SHOP + "MemberOrderDetails?OrderId=1&IsFromFMFT=1");
        a.onBackPressed();
        assertEquals(4, main.currTab);
        assertTrue(a.isFinishing());

        a = open(WebBrowserActivity.class);
        wv = web(a);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        // false lets the WebView load the home page itself; true means the client took over, and
        // for the search page that switches the main screen to tab 1.
        assertFalse(client.shouldOverrideUrlLoading(wv, SHOP + "Default"));
        assertTrue(client.shouldOverrideUrlLoading(wv, SHOP + "ProductSearch"));
        assertEquals(1, main.currTab);
        // Whatever follows @page: is opened in a new browser page as its pushUrl.
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://x/a@page:" + SHOP + "Help"));
        assertEquals(SHOP + "Help", next(a).getStringExtra("pushUrl"));
        // A cart URL on another host still starts an intent asking for curpage 3.
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://www.mall.example/wapshop/ShoppingCart"));
        assertEquals(3, next(a).getIntExtra("curpage", 0));
        // tel: links are handed on as an intent carrying the same data string.
        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:10086"));
        assertEquals("tel:10086", next(a).getDataString());
        // A value is stored first so the empty result after logout shows it was really cleared;
        // logout also finishes the main screen and starts LoginActivity.
        PreferencesConfig.FPassword.set("token");
        assertTrue(client.shouldOverrideUrlLoading(wv, SHOP + "logout"));
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", PreferencesConfig.FPassword.get());
    }

    /** A load error of the page itself or of one of its parts (an image, a script). */
    static WebResourceRequest request(String url, boolean mainFrame) {
        // The dynamic proxy answers isForMainFrame with mainFrame and every other method with the
        // parsed Uri, so only isForMainFrame and getUrl give usable answers.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : Uri.parse(url));
    }

    @Test
    public void pageLoadErrorOpensErrorScreenOncePartErrorNone() {
        WebBrowserActivity a = open(WebBrowserActivity.class);
        WebView wv = web(a);
        // One refused-connection error is fed twice, first for a page part and then for the page
        // itself.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        };
        // A failing image starts nothing; the main-frame failure starts ErrorActivity once, and no
        // second intent follows.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, request(SHOP + "logo.png", false), error);
        assertNull(next(a));
        shadowOf(wv).getWebViewClient().onReceivedError(wv, request(SHOP + "Fmft", true), error);
        assertEquals(ErrorActivity.class.getName(), next(a).getComponent().getClassName());
        assertNull(next(a));
    }

    @Test
    public void paidBroadcastLoadsPageByOrderType() throws Exception { // type 1 and notices: JSPayInterfaceTest
        WebBrowserActivity a = open(WebBrowserActivity.class);
        AppApplication.notice = "";
        // Each case gives orderType, orderId and the expected page: type 0 loads order details
        // whose OrderId is the stored id's first eight digits, and type 2 loads the account
        // summary without an id.
        String[][] cases = {{"0", "2024010112345", "MemberOrderDetails?OrderId=20240101"}, {"2", "", "MyAccountSummary"}};
        for (String[] c : cases) {
            AppApplication.orderType = c[0];
            AppApplication.orderId = c[1];
            // The receiver is registered again for each case before the HAIRUAN broadcast, and
            // idling lets the resulting load run before the URL on the mall host is checked.
            fragment(a).regPayBoardCast();
            LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("HAIRUAN"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("https://www.mall.example/wapshop/" + c[2], shadowOf(web(a)).getLastLoadedUrl());
        }
    }
}
