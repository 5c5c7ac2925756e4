package com.gartanor.b2bshop.app.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.views.CountButton;
import com.gartanor.b2bshop.plugins.phonecode.CountryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SMSLoginFragmentTest extends ShopTestBase {
    private LoginActivity a;

    private LoginActivity start() throws Exception {
        PreferencesConfig.OnOffPhoneLogin.set("1");
        a = Robolectric.setupActivity(LoginActivity.class);
        ((ViewPager) a.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        waitFor(() -> a.findViewById(R.id.btn_sms_login) != null);
        return a;
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        waitFor(() -> true); // lets the debounced click listener take the next click
        a.findViewById(id).performClick();
    }

    @Test
    public void countryThenServerCodeLogsIn() throws Exception {
        start();
        click(R.id.ll_sms_login_country);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, pick.intent).setup().get();
        ((ListView) country.findViewById(R.id.lv_country)).performItemClick(null, 1, 1);
        shadowOf(a).receiveResult(pick.intent, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        assertEquals(shadowOf(country).getResultIntent().getStringExtra("countryNumber"),
                ((TextView) a.findViewById(R.id.tv_sms_login_country_code)).getText().toString());

        type(R.id.et_sms_login_phone, "13800138000");
        click(R.id.rb_sms_login_getSmsCode);
        assertFalse(a.findViewById(R.id.rb_sms_login_getSmsCode).isEnabled());
        waitFor(() -> server.lastCode("13800138000") != null);
        type(R.id.et_sms_login_code, server.lastCode("13800138000"));
        click(R.id.btn_sms_login);
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", PreferencesConfig.FUserID.get());
    }

    @Test
    public void shortPhoneWrongCodeAndFailedSendResetsCountdown() throws Exception {
        start();
        CountButton button = (CountButton) a.findViewById(R.id.rb_sms_login_getSmsCode);
        type(R.id.et_sms_login_phone, "1380013800");
        click(R.id.rb_sms_login_getSmsCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());

        type(R.id.et_sms_login_phone, "13600136000"); // not registered: sending fails
        click(R.id.rb_sms_login_getSmsCode);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        type(R.id.et_sms_login_phone, "13800138000");
        click(R.id.rb_sms_login_getSmsCode);
        waitFor(() -> server.lastCode("13800138000") != null);
        type(R.id.et_sms_login_code, "x" + server.lastCode("13800138000"));
        click(R.id.btn_sms_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
