package com.gartanor.b2bshop.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

public class LoginActivityTest extends ShopTestBase {

    /** A device has an ANDROID_ID (the login's device code comes from it); Robolectric has none. */
    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e0c1a2b3c4d5e6f");
    }

    private static void login(LoginActivity a, String user, String pw) throws Exception {
        waitFor(() -> true); // lets the debounced click listener take the next click
        ((EditText) a.findViewById(R.id.et_login_user)).setText(user);
        ((EditText) a.findViewById(R.id.et_login_pw)).setText(pw);
        a.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void passwordLoginSavesUserAndOpensMain() throws Exception {
        PreferencesConfig.AllowAnonymous.set("1");
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_login_close).getVisibility());
        login(a, "zhangsan", "123456");
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", PreferencesConfig.FUserID.get());
        assertEquals(server.uid("zhangsan"), PreferencesConfig.FPassword.get());
        assertEquals("1001", JPushInterface.getAlias(a));
        waitFor(() -> "1".equals(PreferencesConfig.IS_CAN_REG.get())); // app config fetched again
    }

    @Test
    public void emptyFieldsAndWrongPasswordToastAndStay() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_login_close).getVisibility());
        login(a, "zhangsan", " ");
        assertEquals("请检测是否输入账号密码", ShadowToast.getTextOfLatestToast());
        login(a, "zhangsan", "wrong");
        waitFor(() -> "用户名密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", PreferencesConfig.FPassword.get());
    }
}
