/*
 * Drives the home tab of MainActivity end to end under Robolectric at xhdpi. It waits for the five
 * home sections to load into the outer RecyclerView, then scrolls each section into view with
 * holder, taps its parts and checks the intents they start through nextUrl. The status bar's
 * background alpha is checked before and after the scroll to the product grid. A synthetic drag
 * from pull then refreshes the page. pull is public and static so NoticeListActivityTest can reuse
 * it on its own refresh layout.
 */
package com.gartanor.b2bshop.app.newIndex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.views.FlyBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@Config(qualifiers = "xhdpi")
public class NewIndexFragmentTest extends ShopTestBase {

    /** Drags a finger down the view by dy pixels. */
    public static void pull(View v, float dy) {
        // Every event shares the same down time t, and event times step 10 ms apart, so the
        // gesture spans 200 ms from down to up.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // The finger starts 50 px below the view's top at its horizontal centre, with no meta keys
        // held.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        // Ten moves split dy evenly, so the view sees a steady drag rather than one jump: with dy
        // = 800 they land at y = 130, 210, and so on up to 850.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 50 + dy * i / 10, 0));
        }
        // The up event ends at the last move's y, 50 + dy, and releases the drag there.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 50 + dy, 0));
    }

    /**
     * A RecyclerView binds holders only for positions it has laid out, and
     * findViewHolderForAdapterPosition returns null until then, so this scrolls first and waits
     * before it reads the item view.
     */
    private static View holder(RecyclerView rlv, int position) throws Exception {
        rlv.scrollToPosition(position);
        waitFor(() -> rlv.findViewHolderForAdapterPosition(position) != null);
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each call consumes one started intent, so the checks must follow the taps in the same order.
     * It asserts the target is the in-app browser and returns the pushUrl extra.
     */
    private static String nextUrl(MainActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("pushUrl");
    }

    @Test
    public void homeShowsShopDataAndRoutesTaps() throws Exception {
        // Both preferences are set before setupActivity so they are in place when the home page
        // first loads.
        PreferencesConfig.AppSpeed.set("1");
        PreferencesConfig.AppProductLayout.set("1");
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        RecyclerView rlv = (RecyclerView) a.findViewById(R.id.rlv);
        MultiTypeAdapter adapter = (MultiTypeAdapter) rlv.getAdapter();
        // Positions 0 to 4 are read below as the banner, menu grid, notices, topics and products,
        // so all five must be present before any lookup.
        waitFor(() -> adapter.getItemCount() == 5);
        View statusBar = a.findViewById(R.id.view_status_bar);
        // At the top of the page the status bar's background is nearly transparent, an alpha under
        // 20 of 255. It is checked again for 255 after the product section is scrolled in.
        assertTrue(statusBar.getBackground().getAlpha() < 20);
        // the bar's fade is its own: the account header's blue stays opaque
        a.findViewById(R.id.rb_me).performClick();
        // Idling the main looper lets the tab switch's fragment work run before the next view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(255, a.findViewById(R.id.ll_setting_user_info).getBackground().getAlpha());
        a.findViewById(R.id.rb_index).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // banner: three pages, a tap opens the first ad, then it turns by itself
        ViewPager pager = (ViewPager) ((FlyBanner) holder(rlv, 0).findViewById(R.id.bannerTop)).getChildAt(0);
        // A ViewPager also keeps neighbouring pages as children. Only the page whose left edge
        // equals the pager's scroll offset is on screen, and only that page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals("https://www.shop.example//wapshop/ProductDetails?productId=2008", nextUrl(a));
        int page = pager.getCurrentItem();
        // Three seconds of main-looper time make the banner advance exactly one page without any
        // touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(page + 1, pager.getCurrentItem());

        // menu grid: eight entries, a tap opens the entry's page
        ViewGroup grid = (ViewGroup) holder(rlv, 1).findViewById(R.id.gv_menu);
        assertEquals(8, grid.getChildCount());
        // Child index 3 is the fourth menu entry.
        grid.getChildAt(3).performClick();
        assertEquals("https://www.shop.example//wapshop/MyFavorites", nextUrl(a));

        // notices: newest first, in the text size of the dimension; a tap opens its page, "more" the list
        View notice = holder(rlv, 2);
        ViewFlipper flipper = (ViewFlipper) notice.findViewById(R.id.flipper);
        // The flipper holds five notice views, and child 0 is notice 25, the newest.
        assertEquals(5, flipper.getChildCount());
        TextView first = (TextView) flipper.getChildAt(0);
        assertEquals("公告25：端午放假", first.getText().toString());
        // The text size is compared in pixels against the 16sp dimension, with half a pixel of
        // tolerance for rounding.
        assertEquals(a.getResources().getDimension(R.dimen.text_size_16sp), first.getTextSize(), 0.5f);
        first.performClick();
        assertEquals("https://www.shop.example/wapshop/AfficheDetails?id=25", nextUrl(a));
        // The more link starts NoticeListActivity rather than the browser, so its intent is read
        // directly instead of through nextUrl.
        notice.findViewById(R.id.tv_item_notice_more).performClick();
        assertEquals(NoticeListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // topics come before the products; a slot opens its link
        ViewGroup topics = (ViewGroup) holder(rlv, 3).findViewById(R.id.lv_topic);
        topics.getChildAt(0).findViewById(R.id.topicImgView1).performClick();
        assertEquals("https://www.shop.example//wapshop/ProductDetails?productId=2001", nextUrl(a));

        // products in two columns; the scroll turns the search bar's background opaque
        RecyclerView products = (RecyclerView) holder(rlv, 4).findViewById(R.id.reclv);
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        // Reaching position 4 scrolled the outer list down, and that scroll is what drives the
        // alpha up to 255.
        assertEquals(255, statusBar.getBackground().getAlpha());

        // pull to refresh loads the page again
        rlv.scrollToPosition(0);
        waitFor(() -> !rlv.canScrollVertically(-1));
        // The old item list is kept so the wait below can tell a reload, which replaces the list
        // object, from the page left untouched.
        List<?> before = adapter.getItems();
        pull(a.findViewById(R.id.refreshLayout), 800);
        // The reference change together with a count of five means the reload finished and rebuilt
        // every section.
        waitFor(() -> adapter.getItems() != before && adapter.getItemCount() == 5);
        assertEquals(5, ((ViewFlipper) holder(rlv, 2).findViewById(R.id.flipper)).getChildCount());
        assertNotInUrls("uid");
    }
}
