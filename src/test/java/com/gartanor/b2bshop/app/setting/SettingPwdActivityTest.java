/*
 * Tests the password change screen against the test server, signed in as lisi, whose current
 * password is abc123. A successful change finishes the screen and switches which password the
 * server accepts. Empty and mismatched fields are refused with an immediate toast. A wrong old
 * password is refused only after a server round trip, and the activity stays open.
 */
package com.gartanor.b2bshop.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingPwdActivityTest extends ShopTestBase {

    private SettingPwdActivity open() {
        PreferencesConfig.FUserName.set("lisi");
        PreferencesConfig.FPassword.set(server.uid("lisi"));
        return Robolectric.setupActivity(SettingPwdActivity.class);
    }

    /**
     * Fills the three fields in order, then presses the change button. Callers read the resulting
     * toast afterwards.
     */
    private static void submit(SettingPwdActivity a, String old, String np, String cf) throws Exception {
        type(a, R.id.et_old_pwd, old);
        type(a, R.id.et_new_pwd, np);
        type(a, R.id.et_cf_pwd, cf);
        click(a, R.id.bt_change_pwd);
    }

    @Test
    public void changedPasswordLogsInAndOldDoesNot() throws Exception {
        final SettingPwdActivity a = open();
        submit(a, "abc123", "new456", "new456");
        waitFor(a::isFinishing);
        assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(SettingItemsActivityTest.login("lisi", "new456").contains("\"FIsSuccess\":1"));
        assertTrue(SettingItemsActivityTest.login("lisi", "abc123").contains("\"FIsSuccess\":0"));
        // None of the uid, old password or new password parameters may appear in a request url.
        for (String param : new String[]{"uid", "op", "np"}) {
            assertNotInUrls(param);
        }
    }

    @Test
    public void inputChecksAndWrongOldPassword() throws Exception {
        final SettingPwdActivity a = open();
        submit(a, "", "x1", "x1");
        assertEquals("原密码不能为空!", ShadowToast.getTextOfLatestToast());
        submit(a, "abc123", "", "");
        assertEquals("新密码不能为空!", ShadowToast.getTextOfLatestToast());
        submit(a, "abc123", "x1", "x2");
        assertEquals("新密码与确认密码不相等!", ShadowToast.getTextOfLatestToast());
        submit(a, "wrong", "x1", "x1");
        // Only this refusal comes back after a server round trip, so it is waited for rather than
        // read at once.
        waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The old password still logs in, so the refused attempt changed nothing.
        assertTrue(SettingItemsActivityTest.login("lisi", "abc123").contains("\"FIsSuccess\":1"));
    }
}
