package com.gartanor.b2bshop;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void runsOnSdk35WithTheAppResources() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("B2B商城", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
