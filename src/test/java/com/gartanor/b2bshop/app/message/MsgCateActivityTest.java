/*
 * Tests the message category screen and the search bar that leads to it. Once its window is
 * visible, the bar starts UpdataMsgService. Running that service fills the bar's unread badge and
 * the stored count, and the bar's right button opens MsgCateActivity. The row helper flattens each
 * category row into name, last message, unread count and time, joined with |. Tests switch the
 * stored user so the server returns full categories, categories with missing messages, or ones to
 * clear.
 */
package com.gartanor.b2bshop.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.views.ConfirmDialogForPhone;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.gartanor.b2bshop.services.UpdataMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MsgCateActivityTest extends ShopTestBase {

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A hidden view reads as -, so a hidden badge differs from a visible but empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    private static ListView openCategories(String user) throws Exception {
        // Stores the given user's uid, opens the screen and waits for its four category rows.
        PreferencesConfig.FPassword.set(server.uid(user));
        ListView list = (ListView) Robolectric.setupActivity(MsgCateActivity.class).findViewById(R.id.lv_msg_cate);
        waitFor(() -> list.getAdapter().getCount() == 4);
        return list;
    }

    private static String row(ListView list, int i) {
        // getView builds a fresh row for position i, so the text follows the current adapter data
        // even if the list never laid out.
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.tv_msg_cate_name) + "|" + text(row, R.id.tv_msg_cate_last_msg) + "|"
                + text(row, R.id.tv_msg_cate_unread) + "|" + text(row, R.id.tv_msg_cate_time);
    }

    @Test
    public void barBadgeThenCategoryRowOpensItsMessages() throws Exception {
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        Activity host = Robolectric.setupActivity(Activity.class);
        CustomSearchTarbar bar = new CustomSearchTarbar(host);
        host.setContentView(bar);
        // the window manager shows the window (Robolectric leaves it hidden)
        host.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        waitFor(() -> shadowOf(host).peekNextStartedService() != null);
        Intent service = shadowOf(host).getNextStartedService();
        assertEquals(UpdataMsgService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records a started service, so it is run by hand with the recorded
        // intent.
        Robolectric.buildService(UpdataMsgService.class, service).create().startCommand(0, 1);
        waitFor(() -> "12".equals(text(bar, R.id.tv_tabar_msg_count)));
        // The stored unread count matches the badge text.
        assertEquals(12, (int) PreferencesConfig.UNREAD_MSG_COUNT.get());

        bar.findViewById(R.id.rb_tabar_right).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        MsgCateActivity cate = Robolectric.buildActivity(MsgCateActivity.class, open).setup().get();
        ListView list = (ListView) cate.findViewById(R.id.lv_msg_cate);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("业务提醒|您的订单20240511已审核通过|8|2024-08-12 09:00:00", row(list, 0));
        // The account row has no unread messages, so its badge is hidden and reads -.
        assertEquals("账户提醒|积分变动，单号20240501|-|2024-08-02 09:00:00", row(list, 3));

        // Clicking the second row opens MessgaeActivity with type 2.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(cate).getNextStartedActivity();
        assertEquals(MessgaeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void missingCategoriesAndEmptyLatestMessageShowDefaultText() throws Exception {
        ListView list = openCategories("wangwu");
        // A category with no latest message falls back to default text, with no badge and an empty
        // time.
        assertEquals("业务提醒|查看订单类消息|-|", row(list, 0));
        assertEquals("促销提醒|查看促销类消息|1|2024-08-07 14:00:00", row(list, 1));
        assertEquals("账户提醒|查看账户类消息|-|", row(list, 3));
    }

    @Test
    public void clearingARowMarksThatCategoryReadAndReloads() throws Exception {
        ListView list = openCategories("lisi");
        assertEquals("业务提醒|您的订单20240501已签收|2|2024-08-02 09:00:00", row(list, 0));
        // The clear control asks for confirmation; after submit the category is marked read and
        // the list reloads, hiding its badge but keeping its time.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_msg_cate_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sumbit).performClick();
        waitFor(() -> row(list, 0).endsWith("|-|2024-08-02 09:00:00"));
        assertTrue(server.messageRead(20) && server.messageRead(21));
        // Other categories are untouched, so the account row still shows one unread.
        assertEquals("账户提醒|积分变动，单号20240505|1|2024-08-06 13:00:00", row(list, 3));

        ConfirmDialogForPhone notice = new ConfirmDialogForPhone(list.getContext(), "已全部设为已读"); // one button
        notice.show();
        // Built with only a text, the dialog hides its cancel button.
        assertEquals(View.GONE, notice.findViewById(R.id.btn_dialog_cancle).getVisibility());
    }
}
