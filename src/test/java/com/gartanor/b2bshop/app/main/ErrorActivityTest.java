/*
 * Checks that MainActivity, started with a stored login but no reachable server, opens
 * ErrorActivity. The error screen shows a fixed status text and a detail line that expands on tap
 * to the connection failure. Its retry control finishes the screen. The base URL points at the
 * dead address only while MainActivity is set up, and the saved value is put back right after.
 */
package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ErrorActivityTest extends ShopTestBase {

    @Test
    public void failedRequestShowsMessageDetailOnTapAndRetry() throws Exception {
        PreferencesConfig.LOGIN_USER.set("zhangsan");
        PreferencesConfig.LOGIN_PW.set("123456");
        String base = System.getProperty("shop.baseUrl");
        System.setProperty("shop.baseUrl", "http://127.0.0.1:1/"); // nothing listens there
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        System.setProperty("shop.baseUrl", base);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent is replayed into ErrorActivity, so any extras MainActivity put on it
        // reach the error screen.
        assertEquals(ErrorActivity.class.getName(), intent.getComponent().getClassName());

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        assertEquals("系统维护中,请稍候重试!", ((TextView) error.findViewById(R.id.tv_loading_state)).getText().toString());
        TextView detail = (TextView) error.findViewById(R.id.tv_loading_error_code);
        assertEquals("点击查看错误详情", detail.getText().toString());
        detail.performClick();
        // After the tap, the detail line carries the connection exception's message for the
        // address set above.
        assertEquals("错误详情：Failed to connect to /127.0.0.1:1", detail.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        error.findViewById(R.id.tv_loading_refer).performClick();
        assertTrue(error.isFinishing());
    }
}
