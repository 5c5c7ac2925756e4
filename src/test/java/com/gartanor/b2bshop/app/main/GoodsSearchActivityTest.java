/*
 * Drives GoodsSearchActivity with a keyword or a category id and follows the product list it
 * loads. The helpers read the bottom list's adapter data and the sort bar's item views, waiting
 * for asynchronous loads to land. The keyword test taps through the first sort item's states and
 * switches to the second item. It then scrolls to load another page, drags the cart button past
 * the top, opens the cart and leaves. The other test searches by category and checks the toast
 * shown when neither input is given.
 */
package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.views.ProductSortView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GoodsSearchActivityTest extends ShopTestBase {

    /**
     * Set by open; every helper reads views from it, so open must run first.
     */
    private GoodsSearchActivity activity;

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
    }

    /** Waits for the list to hold count products, the one at index being named name. */
    private void expect(int count, int index, String name) throws Exception {
        // Both size and name are checked, so a list of the same length left over from the previous
        // sort does not pass.
        waitFor(() -> {
            List<GoodsDetailBean> list = ((IndexProductListAdapter) ((RecyclerView) activity
                    .findViewById(R.id.rcv_bottom_product)).getAdapter()).getDatas();
            return list.size() == count && name.equals(list.get(index).getName());
        });
    }

    private ProductSortView sort(int position) throws Exception {
        RecyclerView bar = (RecyclerView) activity.findViewById(R.id.rcv_top_sort);
        // The sort bar's view holders exist only once the RecyclerView has laid out, so this waits
        // for them.
        waitFor(() -> bar.findViewHolderForAdapterPosition(position) != null);
        return (ProductSortView) bar.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapSort(int position) throws Exception {
        sort(position).findViewById(R.id.ll_view_sort).performClick();
    }

    @Test
    public void keywordSearchSortsPagesAndOpensCart() throws Exception {
        open(new Intent().putExtra("searchKeyWord", "办公"));
        expect(20, 0, "办公文具 21号");
        assertEquals("办公", ((TextView) activity.findViewById(R.id.tv_tabar_keyword)).getText().toString());
        // The first tap sets descending and the second ascending; ascending puts product 01 first,
        // while descending shows 21 first.
        tapSort(0);
        assertEquals(ProductSortView.STATE_DOWN, sort(0).getCurrState());
        tapSort(0);
        assertEquals(ProductSortView.STATE_UP, sort(0).getCurrState());
        expect(20, 0, "办公文具 01号");
        // Choosing another sort item resets the first one to normal and brings back the descending
        // list.
        tapSort(1);
        assertEquals(ProductSortView.STATE_NORMAL, sort(0).getCurrState());
        assertEquals(ProductSortView.STATE_DOWN, sort(1).getCurrState());
        expect(20, 0, "办公文具 21号");
        // A very large scroll reaches the end and loads a further page, so the 20 items become 21
        // and the new one sits at index 20.
        activity.findViewById(R.id.rcv_bottom_product).scrollBy(0, 100000);
        expect(21, 20, "办公文具 01号");
        assertNotInUrls("uid");

        // dragged far up, the cart button stops at the top of the screen
        View drag = activity.findViewById(R.id.drag_shopcart);
        long t = SystemClock.uptimeMillis();
        // The down event at (10, 10) and the move to y -100000 form one gesture; that offset would
        // put the button far above the screen, so a getY of 0 shows it is clamped.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        assertEquals(0f, drag.getY(), 0f);

        drag.performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // curpage 3 asks MainActivity for the cart tab, the same index MainActivityTest uses for
        // the shopping cart page.
        assertEquals(3, cart.getIntExtra("curpage", -1));
        waitFor(() -> true); // ButterKnife ignores a second click in the same frame
        // The left button of the bar finishes the search screen.
        activity.findViewById(R.id.rb_tabar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchesByCidAndToastsWithoutInput() throws Exception {
        open(new Intent().putExtra("cid", "111"));
        expect(2, 1, "雪碧 500ml*12瓶");
        // With no extras at all the activity only toasts, so no list is awaited here.
        open(new Intent());
        assertEquals("请输入要搜索的内容.", ShadowToast.getTextOfLatestToast());
    }
}
