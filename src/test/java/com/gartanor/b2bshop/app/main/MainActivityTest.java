package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.fragment.BlueWebFragment;
import com.gartanor.b2bshop.app.main.fragment.TitleWebFrament;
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

    static String url(MainActivity a, int tab) {
        WebFragment f = (WebFragment) a.getSupportFragmentManager().findFragmentByTag("page" + (tab + 1));
        return shadowOf(f.getAgentWeb().getWebCreator().get()).getLastLoadedUrl();
    }

    @Test
    public void tabsSwapPagesBadgeFollowsCartBackAsksTwice() throws Exception {
        PreferencesConfig.AppCategorySpeed.set("0");
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        NetConfig.URL_ORDER = "wapshop/MemberOrders";
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("page1") instanceof TitleWebFrament);
        assertEquals("https://shop.example/wapshop/Default", url(a, 0));
        assertTrue(CookieManager.getInstance().getCookie(NetConfig.BASE_URL).contains("Shop-Member=" + server.uid("zhangsan")));
        int[] ids = {R.id.rb_goods, R.id.rb_order, R.id.rb_shopcart, R.id.rb_me};
        for (int id : ids) {
            a.findViewById(id).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("page2") instanceof BlueWebFragment);
        assertEquals("https://shop.example/wapshop/ProductSearch", url(a, 1));
        assertEquals("wapshop/MemberOrders", url(a, 2));
        assertEquals("https://shop.example/wapshop/ShoppingCart", url(a, 3));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("page5") instanceof SettingFragment);
        RadioButton me = (RadioButton) a.findViewById(R.id.rb_me);
        assertEquals(a.getResources().getColor(R.color.index_rb_blue), me.getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.index_rb_gray),
                ((RadioButton) a.findViewById(R.id.rb_index)).getCurrentTextColor());

        // the cart page's script sets the badge
        WebView cart = ((WebFragment) a.getSupportFragmentManager().findFragmentByTag("page4")).getAgentWeb().getWebCreator().get();
        ((JSPayInterface) shadowOf(cart).getJavascriptInterface("serverShare")).UpCartNum("120");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView badge = (TextView) a.findViewById(R.id.tv_main_shopcart_count);
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        a.setShopCartCount(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());

        c.newIntent(new Intent().putExtra("curpage", 0));
        assertEquals(0, a.currTab);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anonymousAskedToLoginAndChangedPasswordSendsToLogin() throws Exception {
        PreferencesConfig.AllowAnonymous.set("1");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.rb_shopcart).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, a.currTab);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        PreferencesConfig.LOGIN_USER.set("zhangsan");
        PreferencesConfig.LOGIN_PW.set("old");
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        final MainActivity b = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals("用户密码已修改,请使用新密码登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesConfig.FPassword.get());
    }
}
