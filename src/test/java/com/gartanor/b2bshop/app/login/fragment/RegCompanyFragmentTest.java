package com.gartanor.b2bshop.app.login.fragment;

import static com.gartanor.b2bshop.app.login.RegistActivityTest.pickArea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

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
    private Activity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String click(int id) throws Exception {
        waitFor(() -> true); // lets the debounced click listener take the next click
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Before
    public void companyOnly() {
        PreferencesConfig.IS_CAN_REG.set("3");
        a = Robolectric.setupActivity(RegistActivity.class);
    }

    @Test
    public void companyRegistersWithUploadedPhotosThenLogin() throws Exception {
        String phone = "13300133000";
        type(R.id.et_reg_person_phone, phone);
        click(R.id.rb_sms_login_getSmsCode);
        waitFor(() -> server.lastCode(phone) != null);
        type(R.id.et_reg_person_account, "acme");
        type(R.id.et_reg_person_sms, server.lastCode(phone));
        type(R.id.et_reg_person_pw, "pw1234");
        type(R.id.et_reg_person_pw_again, "pw1234");
        type(R.id.et_reg_person_name, "某某贸易公司");
        type(R.id.et_reg_person_address_detail, "工业路9号");
        pickArea(a, 0, 0);
        click(R.id.btn_reg_company_next);
        waitFor(() -> shadowOf(a).peekNextStartedActivity().getComponent().getClassName()
                .equals(RegCompanySuccessActivity.class.getName()));

        a = Robolectric.buildActivity(RegCompanySuccessActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_reg_person_user_info)).setChecked(true);
        type(R.id.et_reg_company_ContactMan, "赵六");
        type(R.id.et_reg_company_duty, "91440101MA00000000");
        assertEquals("请上传企业营业证件", click(R.id.btn_reg_company_commit));
        PreviewActivityTest.pickPhotos(a, 2);
        click(R.id.btn_reg_company_commit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(2, server.uploads().size());
        assertTrue(server.uploads().get(0).endsWith(".jpg")); // compressed before upload
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity().getComponent() != null);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("acme", login.getStringExtra("user"));
        assertNotNull(server.uid("acme"));
    }

    @Test
    public void checksInOrderAndWrongCodeResetsCountdown() throws Exception {
        assertEquals("请输入手机号", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_phone, "13300133001");
        assertEquals("请输入账号", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_account, "公司");
        assertEquals("账号不能包含中文,请重新输入", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_account, "acme2");
        assertEquals("请输入验证码", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_sms, "000000");
        assertEquals("请输入密码", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_pw, "a");
        assertEquals("俩次密码输入不一致", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_pw_again, "a");
        assertEquals("请输入公司名称", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_name, "某公司");
        assertEquals("请输入详细地址", click(R.id.btn_reg_company_next));
        type(R.id.et_reg_person_address_detail, "路1号");
        click(R.id.rb_sms_login_getSmsCode);
        waitFor(() -> server.lastCode("13300133001") != null);
        assertEquals(false, a.findViewById(R.id.rb_sms_login_getSmsCode).isEnabled());
        type(R.id.et_reg_person_sms, "x");
        click(R.id.btn_reg_company_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.rb_sms_login_getSmsCode).isEnabled());
    }
}
