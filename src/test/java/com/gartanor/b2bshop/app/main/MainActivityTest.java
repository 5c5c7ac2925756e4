/*
 * Exercises MainActivity's bottom tabs, cart badge, new intents and back key, plus its two routes
 * to login. Each of the first four tabs holds a WebFragment tagged page1 to page4, and page5 is
 * the settings fragment. The static web helper maps a zero-based tab to that tag and returns the
 * fragment's WebView, so loaded URLs can be read from its shadow. The cart count reaches the badge
 * through the JavaScript interface that the cart page's WebView registers. The anonymous case and
 * the changed-password case both end by starting LoginActivity.
 */
package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.fragment.WebFragment;
import com.gartanor.b2bshop.app.setting.fragment.SettingFragment;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.websetting.JSPayInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ShopTestBase {

    /**
     * tab is zero-based and the tags are one-based, so tab 3 gives page4; if that fragment has not
     * been created, the lookup yields null and this throws.
     */
    static WebView web(MainActivity a, int tab) {
        return ((WebFragment) a.getSupportFragmentManager().findFragmentByTag("page" + (tab + 1))).getAgentWeb().getWebCreator().get();
    }

    @Test
    public void tabsSwapPagesBadgeFollowsCartBackAsksTwice() throws Exception {
        PreferencesConfig.AppCategorySpeed.set("0");
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        // A relative order URL is set so the check below can tell it was loaded exactly as given,
        // unlike the other tabs' absolute URLs.
        NetConfig.URL_ORDER = "wapshop/MemberOrders";
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // The member cookie carries the same uid value that was stored in FPassword above.
        assertTrue(CookieManager.getInstance().getCookie(NetConfig.BASE_URL).contains("Shop-Member=" + server.uid("zhangsan")));
        for (int id : new int[]{R.id.rb_goods, R.id.rb_order, R.id.rb_shopcart, R.id.rb_me}) {
            a.findViewById(id).performClick();
            // Idling after each click lets that tab's fragment transaction run before the next tab
            // is picked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] urls = {"https://shop.example/wapshop/Default", "https://shop.example/wapshop/ProductSearch",
                "wapshop/MemberOrders", "https://shop.example/wapshop/ShoppingCart"};
        for (int i = 0; i < 4; i++) {
            assertEquals(urls[i], shadowOf(web(a, i)).getLastLoadedUrl());
        }
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("page5") instanceof SettingFragment);
        // rb_me, the last tab clicked, is the one drawn in the selected colour.
        assertEquals(a.getResources().getColor(R.color.index_rb_blue), ((TextView) a.findViewById(R.id.rb_me)).getCurrentTextColor());

        ((JSPayInterface) shadowOf(web(a, 3)).getJavascriptInterface("serverShare")).UpCartNum("120");
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = (TextView) a.findViewById(R.id.tv_main_shopcart_count);
        // 120 is above the badge's limit, so it shows as 99+; a count of zero hides the badge
        // entirely.
        assertEquals("99+", badge.getText().toString());
        a.setShopCartCount(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());

        // newIntent on the running activity switches the tab without rebuilding it.
        c.newIntent(new Intent().putExtra("curpage", 0));
        assertEquals(0, a.currTab);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // A fresh activity given curpage 1 starts on the goods tab and has already created page2.
        MainActivity goods = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("curpage", 1)).setup().get();
        assertEquals(1, goods.currTab);
        assertNotNull(goods.getSupportFragmentManager().findFragmentByTag("page2"));
    }

    @Test
    public void anonymousAskedToLoginAndChangedPasswordSendsToLogin() throws Exception {
        // With anonymous access allowed and no stored login, picking the cart tab keeps tab 0 and
        // shows a dialog whose positive button starts LoginActivity.
        PreferencesConfig.AllowAnonymous.set("1");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.rb_shopcart).performClick();
        assertEquals(0, a.currTab);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        PreferencesConfig.LOGIN_USER.set("zhangsan");
        PreferencesConfig.LOGIN_PW.set("old");
        // These stored credentials are refused by the server as changed, which sends the user to
        // login with a toast and clears the stored user name.
        final MainActivity b = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals("用户密码已修改,请使用新密码登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesConfig.LOGIN_USER.get());
    }
}
