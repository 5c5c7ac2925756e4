package com.gartanor.b2bshop.app.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.plugins.phonecode.CountryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SMSLoginFragmentTest extends ShopTestBase {
    private static final String PHONE = "13800138000";
    private LoginActivity a;
    private TextView codeButton;

    @Before
    public void openSmsTab() throws Exception {
        PreferencesConfig.OnOffPhoneLogin.set("1");
        a = Robolectric.setupActivity(LoginActivity.class);
        ((ViewPager) a.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        waitFor(() -> (codeButton = (TextView) a.findViewById(R.id.rb_sms_login_getSmsCode)) != null);
    }

    private void askCode(String phone) throws Exception {
        type(a, R.id.et_sms_login_phone, phone);
        click(a, R.id.rb_sms_login_getSmsCode);
    }

    @Test
    public void countryThenServerCodeLogsIn() throws Exception {
        click(a, R.id.ll_sms_login_country);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, pick.intent).setup().get();
        ((ListView) country.findViewById(R.id.lv_country)).performItemClick(null, 1, 1);
        shadowOf(a).receiveResult(pick.intent, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        assertEquals(shadowOf(country).getResultIntent().getStringExtra("countryNumber"),
                ((TextView) a.findViewById(R.id.tv_sms_login_country_code)).getText().toString());

        askCode(PHONE);
        assertEquals("60秒后重新获取", codeButton.getText().toString());
        waitFor(() -> server.lastCode(PHONE) != null);
        type(a, R.id.et_sms_login_code, server.lastCode(PHONE));
        click(a, R.id.btn_sms_login);
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", PreferencesConfig.FUserID.get());
    }

    @Test
    public void shortPhoneWrongCodeAndFailedSendResetsCountdown() throws Exception {
        askCode("1380013800");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(codeButton.isEnabled());
        askCode("13600136000"); // not registered: sending fails
        assertFalse(codeButton.isEnabled());
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());

        askCode(PHONE);
        waitFor(() -> server.lastCode(PHONE) != null);
        type(a, R.id.et_sms_login_code, "x");
        click(a, R.id.btn_sms_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
