/*
 * Checks the paging of the notice list. The first load shows twenty notices, newest first.
 * Scrolling to the end appends the remaining five, a pull at the top goes back to the first page
 * of twenty, and tapping a row opens that notice's detail page in the browser activity. The pull
 * gesture is the one from NewIndexFragmentTest.
 */
package com.gartanor.b2bshop.app.newIndex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoticeListActivityTest extends ShopTestBase {

    @Test
    public void pagesOfTwentyWithLoadMoreRefreshAndTap() throws Exception {
        NoticeListActivity a = Robolectric.setupActivity(NoticeListActivity.class);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv_notice_list);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The adapter count can be reached before layout, so a second wait makes sure row views
        // exist before child 0 is read.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("公告25：端午放假",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_notice_title)).getText().toString());

        // scrolling to the end loads the last five below the first page
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);

        // pulling down at the top starts again from page one
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        NewIndexFragmentTest.pull(a.findViewById(R.id.refreshLayout), 800);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.shop.example/wapshop/AfficheDetails?id=25", next.getStringExtra("pushUrl"));
    }
}
