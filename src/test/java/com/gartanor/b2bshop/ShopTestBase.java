package com.gartanor.b2bshop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.preferences.SharedPreferencesWrapper;
import com.gartanor.b2bshop.stub.ShopServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Runs the app in Robolectric against a fresh shop server stand-in per test class, with the
 * app's preferences emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearPreferences() throws Exception {
        Field field = SharedPreferencesWrapper.class.getDeclaredField("mSharedPreferences");
        field.setAccessible(true);
        ((SharedPreferences) field.get(PreferencesConfig.SHARED_PREFERENCES_INIT)).edit().clear().commit();
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends
        // right after a click leaves that runnable unrun, so enable clicks again here.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks after idling (ButterKnife lets one click through per looper turn); gives the latest toast. */
    public static String click(Activity a, int id) throws Exception {
        waitFor(() -> true);
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fails when a request so far carried the parameter in its URL. */
    protected static void assertNotInUrls(String param) {
        for (String query : server.queries()) {
            assertFalse(query, ("&" + query).contains("&" + param + "="));
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
