package com.gartanor.b2bshop.app.login.fragment;

import static com.gartanor.b2bshop.app.login.RegistActivityTest.pickArea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.login.RegCompanySuccessActivity;
import com.gartanor.b2bshop.app.login.RegistActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.plugins.imageload.PreviewActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegCompanyFragmentTest extends ShopTestBase {
    private static final int NEXT = R.id.btn_reg_company_next;
    private Activity a;

    @Before
    public void companyOnly() {
        PreferencesConfig.IS_CAN_REG.set("3");
        a = Robolectric.setupActivity(RegistActivity.class);
    }

    private void fill(String phone, String code) {
        type(a, R.id.et_reg_person_phone, phone);
        type(a, R.id.et_reg_person_account, "acme");
        type(a, R.id.et_reg_person_sms, code);
        type(a, R.id.et_reg_person_pw, "pw1234");
        type(a, R.id.et_reg_person_pw_again, "pw1234");
        type(a, R.id.et_reg_person_name, "某某贸易公司");
        type(a, R.id.et_reg_person_address_detail, "工业路9号");
    }

    @Test
    public void companyRegistersWithUploadedPhotosThenLogin() throws Exception {
        String phone = "13300133000";
        type(a, R.id.et_reg_person_phone, phone);
        click(a, R.id.rb_sms_login_getSmsCode);
        waitFor(() -> server.lastCode(phone) != null);
        fill(phone, server.lastCode(phone));
        pickArea(a, 0, 0);
        click(a, NEXT);
        waitFor(() -> shadowOf(a).peekNextStartedActivity().getComponent().getClassName()
                .equals(RegCompanySuccessActivity.class.getName()));

        a = Robolectric.buildActivity(RegCompanySuccessActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_reg_person_user_info)).setChecked(true);
        type(a, R.id.et_reg_company_ContactMan, "赵六");
        type(a, R.id.et_reg_company_duty, "91440101MA00000000");
        assertEquals("请上传企业营业证件", click(a, R.id.btn_reg_company_commit));
        PreviewActivityTest.pickPhotos(a, 2);
        click(a, R.id.btn_reg_company_commit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(2, server.uploads().size());
        assertTrue(server.uploads().get(0).endsWith(".jpg")); // compressed before upload
        assertNotNull(server.uid("acme"));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity().getComponent() != null);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("acme", login.getStringExtra("user"));
        assertNotInUrls("Password");
    }

    @Test
    public void checksInOrderAndWrongCodeResetsCountdown() throws Exception {
        assertEquals("请输入手机号", click(a, NEXT));
        type(a, R.id.et_reg_person_phone, "13300133001");
        assertEquals("请输入账号", click(a, NEXT));
        type(a, R.id.et_reg_person_account, "公司");
        assertEquals("账号不能包含中文,请重新输入", click(a, NEXT));
        type(a, R.id.et_reg_person_account, "acme2");
        assertEquals("请输入验证码", click(a, NEXT));
        type(a, R.id.et_reg_person_sms, "1");
        assertEquals("请输入密码", click(a, NEXT));
        type(a, R.id.et_reg_person_pw, "a");
        assertEquals("俩次密码输入不一致", click(a, NEXT));
        type(a, R.id.et_reg_person_pw_again, "a");
        assertEquals("请选择所在地区", click(a, NEXT));
        pickArea(a, 0, 0);
        assertEquals("请输入公司名称", click(a, NEXT));
        type(a, R.id.et_reg_person_name, "某公司");
        assertEquals("请输入详细地址", click(a, NEXT));
        fill("13300133001", "x");
        click(a, R.id.rb_sms_login_getSmsCode);
        waitFor(() -> server.lastCode("13300133001") != null);
        assertFalse(a.findViewById(R.id.rb_sms_login_getSmsCode).isEnabled());
        click(a, NEXT);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.rb_sms_login_getSmsCode).isEnabled());
    }
}
