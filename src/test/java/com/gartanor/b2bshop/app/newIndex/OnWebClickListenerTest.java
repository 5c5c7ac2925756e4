/*
 * Feeds OnWebClickListener one url at a time through tap, then checks how MainActivity responds: a
 * toast for an unsupported target, a tab switch, a browser intent, nothing at all, or a confirm
 * dialog before a call. All cases run on one activity, so each check reads the newest toast, the
 * fragment with a given tag, or consumes the next started intent.
 */
package com.gartanor.b2bshop.app.newIndex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.goods.GoodsFragment;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.main.fragment.WebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OnWebClickListenerTest extends ShopTestBase {

    private MainActivity main;

    /**
     * The listener reads its target from the view's tag, so a bare View carrying the url is enough
     * to stand in for a tapped item.
     */
    private void tap(String url) throws Exception {
        View view = new View(main);
        view.setTag(url);
        new OnWebClickListener(main).onClick(view);
        // The condition is already true, so this call is here only for whatever waitFor does
        // around its check.
        waitFor(() -> true);
    }

    /**
     * Looks the tab fragment up by the tag MainActivity gave it and asserts that it is the one
     * showing.
     */
    private Fragment shown(String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertFalse(fragment.isHidden());
        return fragment;
    }

    @Test
    public void routes() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);

        tap("page:Shake");
        assertEquals("page:Shake暂未支持", ShadowToast.getTextOfLatestToast());
        tap("hishop://webShowProduct/null/2001");
        assertEquals("hishop:原生商品详情页暂未支持", ShadowToast.getTextOfLatestToast());

        // shop pages that are app tabs switch the tab
        tap("page:Category");
        assertEquals(GoodsFragment.class, shown("page2").getClass());
        tap("https://shop.example/wapshop/ShoppingCart");
        assertEquals(WebFragment.class, shown("page4").getClass());

        // web links open the browser page, shop paths on the shop's site
        tap("http://example.org/a");
        assertEquals("http://example.org/a", shadowOf(main).getNextStartedActivity().getStringExtra("pushUrl"));
        tap("/wapshop/Point");
        // A path without a host is joined to the shop's base url, which gives the doubled slash
        // expected here.
        assertEquals("https://www.shop.example//wapshop/Point", shadowOf(main).getNextStartedActivity().getStringExtra("pushUrl"));
        tap("mailto:a@b.c");
        // A mailto link starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // a phone number is asked first, then dialled
        tap("tel://4008001234");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("4008001234", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }
}
