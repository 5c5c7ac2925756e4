/*
 * Tests SettingItemsActivity against the test shop server. The activity edits one account field
 * chosen by the type extra and is prefilled from the items extra. open signs in as zhangsan by
 * storing the server's uid before building the activity. login then queries the server for the
 * account, so each test can see whether a change reached it. A changed QQ number is saved and
 * returned as the result, while empty or refused phone input keeps the activity open and leaves
 * the stored number unchanged.
 */
package com.gartanor.b2bshop.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class SettingItemsActivityTest extends ShopTestBase {

    /** What the shop server answers to a login with these credentials. */
    static String login(String user, String password) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/SeaShopApi.ashx?action=getcuslogin&uname="
                + user + "&upwd=" + password).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private SettingItemsActivity open(int type, String items) {
        // Set before the activity is built, because setup runs the activity's creation with this
        // value already stored.
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingItemsActivity.class)
                .putExtra("type", type).putExtra("items", items);
        return Robolectric.buildActivity(SettingItemsActivity.class, intent).setup().get();
    }

    @Test
    public void qqChangedAndReturned() throws Exception {
        final SettingItemsActivity a = open(2, "10001");
        EditText et = (EditText) a.findViewById(R.id.et_setting_items);
        assertEquals("10001", et.getText().toString());
        et.setText("987654321");
        a.findViewById(R.id.bt_setting_items_change).performClick();
        // The result code and result data are read only once the activity is finishing.
        waitFor(a::isFinishing);
        assertEquals(SettingItemsActivity.CHAGE_SUCCESS, shadowOf(a).getResultCode());
        assertEquals("987654321", shadowOf(a).getResultIntent().getStringExtra("data"));
        assertTrue(login("zhangsan", "123456").contains("\"FQQ\":\"987654321\""));
    }

    @Test
    public void emptyOrRefusedPhoneStays() throws Exception {
        final SettingItemsActivity a = open(1, "");
        // Type 1 selects the phone-number edit, as its title shows.
        assertEquals("修改手机号", ((android.widget.TextView) a.findViewById(R.id.common_title_view_layout_title)).getText().toString());
        a.findViewById(R.id.bt_setting_items_change).performClick();
        // The empty check gives its toast immediately with no wait. The format refusal below
        // arrives later, so it must be waited for.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_setting_items, "tel?");
        click(a, R.id.bt_setting_items_change);
        waitFor(() -> "电话号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The server still holds the original phone number after both refusals.
        assertTrue(login("zhangsan", "123456").contains("\"FTelPhone\":\"020-88886666\""));
    }
}
