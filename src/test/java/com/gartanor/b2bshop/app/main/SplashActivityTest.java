/*
 * Covers SplashActivity's two start paths. On a first run it fetches configuration, which sets the
 * order URL and the registration flag. It then shows a guide ViewPager with one page per
 * NetConfig.GUILDRES entry, and the last page's button opens LoginActivity and clears the
 * first-load flag. With first load already done and a user id stored, it finishes and starts
 * MainActivity.
 */
package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends ShopTestBase {

    @Test
    public void firstRunFetchesConfigShowsGuideThenLogin() throws Exception {
        final SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guide);
        // Waits for the guide to appear before reading it or the configuration values it depends
        // on.
        waitFor(() -> pager.getVisibility() == View.VISIBLE);
        assertEquals(NetConfig.GUILDRES.length, pager.getAdapter().getCount());
        assertEquals(server.baseUrl() + "wapshop/MemberOrders", NetConfig.URL_ORDER);
        assertEquals("1", PreferencesConfig.IS_CAN_REG.get());

        // The jump is made without animation; ViewPager also keeps neighbouring pages as children,
        // so the loop keeps the last child whose button is visible, and if none is visible last
        // stays null and the click throws.
        pager.setCurrentItem(NetConfig.GUILDRES.length - 1, false);
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.button);
            if (button.getVisibility() == View.VISIBLE) {
                last = button;
            }
        }
        last.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferencesConfig.isFirstLoad.get());
    }

    @Test
    public void storedLoginGoesToMain() throws Exception {
        PreferencesConfig.isFirstLoad.set(false);
        PreferencesConfig.FUserID.set("1");
        final SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
