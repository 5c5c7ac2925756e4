/*
 * Checks the search bar on the goods tab. Tapping its background opens SearchActivity. The scan
 * button first requests the camera permission and opens the scanner only once that permission is
 * granted. The bar is found inside the fragment tagged page2, after the goods tab button is
 * clicked.
 */
package com.gartanor.b2bshop.framwork.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.main.ScanActivity;
import com.gartanor.b2bshop.app.main.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CustomSearchTarbarTest extends ShopTestBase {

    @Test
    public void searchBarOpensSearchAndScanAsksForCamera() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_goods).performClick();
        // The fragment is added through a transaction, so the test waits until its tag resolves.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("page2") != null);
        View bar = main.getSupportFragmentManager().findFragmentByTag("page2").getView()
                .findViewById(R.id.custom_search_tabar);
        ShadowActivity shadow = shadowOf(main);
        bar.findViewById(R.id.ll_tabar_seach_bg).performClick();
        assertEquals(SearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        waitFor(() -> true); // ButterKnife ignores a second click in the same frame
        bar.findViewById(R.id.rb_tabar_left).performClick();
        // Without the permission, the tap only asks for CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action. It is
        // consumed here so the next check can show that no scanner was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        // After the grant the same button opens ScanActivity directly.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        waitFor(() -> true);
        bar.findViewById(R.id.rb_tabar_left).performClick();
        assertEquals(ScanActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
