package com.gartanor.b2bshop.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.model.LoginBean;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.SystemInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

public class LoginActivityTest extends ShopTestBase {
    private LoginActivity a;

    private String login(String user, String pw) throws Exception {
        // A device has an ANDROID_ID (the device code comes from it); Robolectric has none.
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "5e0c1a2b3c4d5e6f");
        type(a, R.id.et_login_user, user);
        type(a, R.id.et_login_pw, pw);
        return click(a, R.id.btn_login);
    }

    @Test
    public void passwordLoginSavesUserAndOpensMain() throws Exception {
        PreferencesConfig.AllowAnonymous.set("1");
        a = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_login_close).getVisibility());
        login("zhangsan", "123456");
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", PreferencesConfig.FUserID.get());
        assertEquals(server.uid("zhangsan"), PreferencesConfig.FPassword.get());
        assertEquals("1001", JPushInterface.getAlias(a));
        waitFor(() -> "1".equals(PreferencesConfig.IS_CAN_REG.get())); // app config fetched again
        assertNotInUrls("upwd");
    }

    @Test
    public void deviceWithoutAndroidIdLogsInAndAnswerWithoutUserIsRefused() throws Exception {
        for (String name : new String[]{"systemInfoUtils", "uuid"}) { // a first start on this device
            Field field = SystemInfoUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        a = Robolectric.setupActivity(LoginActivity.class);
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        type(a, R.id.et_login_user, "lisi");
        type(a, R.id.et_login_pw, "abc123");
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);

        LoginActivity b = Robolectric.setupActivity(LoginActivity.class);
        b.loginSuccess(new LoginBean());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongPasswordToastAndStay() throws Exception {
        a = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_login_close).getVisibility());
        assertEquals("请检测是否输入账号密码", login("zhangsan", " "));
        login("zhangsan", "wrong");
        waitFor(() -> "用户名密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
