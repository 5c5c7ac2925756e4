package com.gartanor.b2bshop.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.model.AreaSelectBeanBean;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class RegistActivityTest extends ShopTestBase {
    private static final String PHONE = "13500135000";
    private Activity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String commit() throws Exception {
        waitFor(() -> true); // lets the debounced click listener take the next click
        a.findViewById(R.id.btn_reg_commit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the region picker from the form on a and walks it: one row per level. */
    public static void pickArea(Activity a, int... rows) throws Exception {
        waitFor(() -> true);
        a.findViewById(R.id.tv_client_select_area).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class, pick.intent).setup().get();
        ListView list = (ListView) area.findViewById(R.id.lv_select_areaid);
        String previous = null;
        for (int row : rows) {
            final String before = previous;
            waitFor(() -> list.getAdapter() != null && !((AreaSelectBeanBean.GetprovincesBean) list.getAdapter()
                    .getItem(0)).getFRegionName().equals(before));
            previous = ((AreaSelectBeanBean.GetprovincesBean) list.getAdapter().getItem(0)).getFRegionName();
            list.performItemClick(null, row, row);
        }
        waitFor(area::isFinishing);
        shadowOf(a).receiveResult(pick.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    @Test
    public void personRegistersWithRegionThenLogsIn() throws Exception {
        PreferencesConfig.IS_CAN_REG.set("2");
        a = Robolectric.setupActivity(RegistActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.rg_regist_tab).getVisibility());
        type(R.id.et_reg_person_phone, PHONE);
        a.findViewById(R.id.rb_sms_login_getSmsCode).performClick();
        waitFor(() -> server.lastCode(PHONE) != null);
        type(R.id.et_reg_person_sms, server.lastCode(PHONE));
        type(R.id.et_reg_person_pw, "pw1234");
        type(R.id.et_reg_person_pw_again, "pw1234");
        ((CheckBox) a.findViewById(R.id.cb_reg_person_user_info)).setChecked(true);
        pickArea(a, 0, 1);
        assertEquals("广东省 深圳市 ", ((TextView) a.findViewById(R.id.tv_client_select_area)).getText().toString());

        commit();
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "5e0c1a2b3c4d5e6f");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor(login::isFinishing);
        assertEquals(PHONE, PreferencesConfig.FUserName.get());
        assertEquals(server.uid(PHONE), PreferencesConfig.FPassword.get());
    }

    @Test
    public void tabsFollowSettingAndChecksRunInOrder() throws Exception {
        PreferencesConfig.IS_CAN_REG.set("3");
        a = Robolectric.setupActivity(RegistActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.rg_regist_tab).getVisibility());
        assertNotNull(a.findViewById(R.id.btn_reg_company_next));
        assertNull(a.findViewById(R.id.btn_reg_commit));

        PreferencesConfig.IS_CAN_REG.set("1");
        a = Robolectric.setupActivity(RegistActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rg_regist_tab).getVisibility());
        assertEquals("请输入手机号", commit());
        type(R.id.et_reg_person_phone, "13500135001");
        assertEquals("请输入验证码", commit());
        type(R.id.et_reg_person_sms, "123456");
        assertEquals("请输入密码", commit());
        type(R.id.et_reg_person_pw, "a1");
        assertEquals("俩次密码输入不一致", commit());
        type(R.id.et_reg_person_pw_again, "a1");
        assertEquals("请勾选同意协议", commit());
        ((CheckBox) a.findViewById(R.id.cb_reg_person_user_info)).setChecked(true);
        pickArea(a, 2, 0);
        commit();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.uid("13500135001"));
    }
}
