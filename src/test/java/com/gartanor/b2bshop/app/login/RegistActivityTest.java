package com.gartanor.b2bshop.app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class RegistActivityTest extends ShopTestBase {
    private Activity a;

    /** Opens the region picker from the form and taps one row per level. */
    public static void pickArea(Activity a, int... rows) throws Exception {
        click(a, R.id.tv_client_select_area);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class, pick.intent).setup().get();
        ListView list = (ListView) area.findViewById(R.id.lv_select_areaid);
        Object[] shown = {null};
        for (int row : rows) {
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(0) != shown[0]);
            shown[0] = list.getAdapter().getItem(0);
            list.performItemClick(null, row, row);
        }
        waitFor(area::isFinishing);
        shadowOf(a).receiveResult(pick.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    private void fillPerson(String phone, String code) throws Exception {
        type(a, R.id.et_reg_person_phone, phone);
        type(a, R.id.et_reg_person_sms, code);
        type(a, R.id.et_reg_person_pw, "pw1234");
        type(a, R.id.et_reg_person_pw_again, "pw1234");
    }

    @Test
    public void personRegistersWithRegionThenLogsIn() throws Exception {
        PreferencesConfig.IS_CAN_REG.set("2");
        a = Robolectric.setupActivity(RegistActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.rg_regist_tab).getVisibility());
        String phone = "13500135000";
        type(a, R.id.et_reg_person_phone, phone);
        click(a, R.id.rb_sms_login_getSmsCode);
        waitFor(() -> server.lastCode(phone) != null);
        fillPerson(phone, server.lastCode(phone));
        ((CheckBox) a.findViewById(R.id.cb_reg_person_user_info)).setChecked(true);
        pickArea(a, 0, 1);
        assertEquals("广东省 深圳市 ", ((TextView) a.findViewById(R.id.tv_client_select_area)).getText().toString());

        click(a, R.id.btn_reg_commit);
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "5e0c1a2b3c4d5e6f");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor(login::isFinishing);
        assertEquals(server.uid(phone), PreferencesConfig.FPassword.get());
    }

    @Test
    public void bothTabsAndChecksRunInOrder() throws Exception {
        PreferencesConfig.IS_CAN_REG.set("1");
        a = Robolectric.setupActivity(RegistActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rg_regist_tab).getVisibility());
        assertEquals("请输入手机号", click(a, R.id.btn_reg_commit));
        type(a, R.id.et_reg_person_phone, "13500135001");
        assertEquals("请输入验证码", click(a, R.id.btn_reg_commit));
        type(a, R.id.et_reg_person_sms, "123456");
        assertEquals("请输入密码", click(a, R.id.btn_reg_commit));
        type(a, R.id.et_reg_person_pw, "a1");
        assertEquals("俩次密码输入不一致", click(a, R.id.btn_reg_commit));
        fillPerson("13500135001", "123456");
        assertEquals("请选择所在地区", click(a, R.id.btn_reg_commit));
        pickArea(a, 0, 1);
        assertEquals("请勾选同意协议", click(a, R.id.btn_reg_commit));
    }
}
