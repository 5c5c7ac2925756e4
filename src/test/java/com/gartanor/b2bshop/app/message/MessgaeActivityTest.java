/*
 * Tests MessgaeActivity's paged message list for one message type. Pulling up appends pages and
 * pulling down reloads the first page. Tapping a message marks it read on the server and opens its
 * link, the all-read action marks the rest, and an anonymous user is sent to login. open stores
 * the member uid, starts the activity with the type extra and waits for ten messages. The list
 * adapter counts a header row and a footer row, so count and item shift by them, and the pulls
 * call the refresh listener directly instead of dragging.
 */
package com.gartanor.b2bshop.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.model.MessageBean.MsgDetailBean;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MessgaeActivityTest extends ShopTestBase {

    private MessgaeActivity activity;
    private PullToRefreshListView list;

    private void open(int type) throws Exception {
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        Intent intent = new Intent().putExtra("type", type);
        activity = Robolectric.buildActivity(MessgaeActivity.class, intent).setup().get();
        list = (PullToRefreshListView) activity.findViewById(R.id.list_msg);
        waitFor(() -> count() == 10);
    }

    private int count() {
        return list.getRefreshableView().getAdapter().getCount() - 2; // less the header and footer rows
    }

    private MsgDetailBean item(int i) {
        // The header row comes first, so data index i is adapter position i + 1.
        return (MsgDetailBean) list.getRefreshableView().getAdapter().getItem(i + 1);
    }

    @SuppressWarnings("unchecked")
    private PullToRefreshBase.OnRefreshListener2<ListView> pull() throws Exception {
        // The listener field is private in PullToRefreshBase, so reflection fetches the one the
        // activity registered.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(list);
    }

    @Test
    public void pullUpAddsPagesAndPullDownStartsAgain() throws Exception {
        open(1);
        assertEquals("您的订单20240511已审核通过", item(0).getFMsg());
        pull().onPullUpToRefresh(list);
        // The second page adds two messages, giving 12; a third pull finds nothing, shows a toast
        // and leaves the count at 12.
        waitFor(() -> count() == 12);
        assertEquals("您的订单20240500已发货", item(11).getFMsg());
        pull().onPullUpToRefresh(list);
        waitFor(() -> "没有消息了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count());
        // Pulling down replaces the list with the first page again rather than adding to it.
        pull().onPullDownToRefresh(list);
        waitFor(() -> count() == 10);
        assertEquals("您的订单20240511已审核通过", item(0).getFMsg());
    }

    @Test
    public void tapMarksOneReadAndOpensItsUrlThenAllRead() throws Exception {
        open(1);
        assertFalse(server.messageRead(12));
        // Position 1 is the first message after the header, which is message 12 on the server.
        list.getRefreshableView().performItemClick(null, 1, 0);
        waitFor(() -> server.messageRead(12) && item(0).getFIsread() == 1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.shop.example//wapshop/MemberOrderDetails?OrderId=20240511", web.getStringExtra("pushUrl"));
        // Reading a message also sets result code 99 on the activity.
        assertEquals(99, shadowOf(activity).getResultCode());
        // Only the tapped message is marked; message 11 stays unread until the all-read action.
        assertFalse(server.messageRead(11));

        ArrayList<View> found = new ArrayList<>();
        // The all-read control is found by its visible text, and its dialog's submit button
        // confirms the action.
        activity.getWindow().getDecorView().findViewsWithText(found, "全部已读", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sumbit).performClick();
        // Waiting on message 5 and the last row shows the whole loaded range was marked, while
        // message 13 lies outside it.
        waitFor(() -> server.messageRead(5) && item(9).getFIsread() == 1);
        assertTrue(server.messageRead(11));
        assertFalse(server.messageRead(13));
    }

    @Test
    public void anonymousUserIsAskedToLogIn() throws Exception {
        PreferencesConfig.AllowAnonymous.set("1");
        activity = Robolectric.setupActivity(MessgaeActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
