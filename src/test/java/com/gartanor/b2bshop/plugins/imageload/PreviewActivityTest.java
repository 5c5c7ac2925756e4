package com.gartanor.b2bshop.plugins.imageload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.login.RegCompanySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PreviewActivityTest extends ShopTestBase {

    /** Taps a PhotoSelectView cell; the add button is the last one. */
    private static void tapCell(Activity a, int position) {
        GridView grid = (GridView) a.findViewById(R.id.gv_photo_select);
        position = position < 0 ? grid.getAdapter().getCount() - 1 : position;
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.rl_custom_select_photo).performClick();
    }

    /** Taps the add cell and answers the gallery (another app) with n new pictures. */
    public static void pickPhotos(Activity a, int n) throws Exception {
        tapCell(a, -1);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        ClipData clip = new ClipData("photos", new String[]{"image/png"}, new ClipData.Item("-"));
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("shot", ".png", a.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            clip.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void tappedPhotoOpensPreviewAtItAndPickingStopsAtThree() throws Exception {
        Activity a = Robolectric.setupActivity(RegCompanySuccessActivity.class);
        pickPhotos(a, 2);
        tapCell(a, 1);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_preview)).getCurrentItem());
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_preview_index)).getText().toString());

        pickPhotos(a, 2); // one place left of three
        assertEquals(4, ((GridView) a.findViewById(R.id.gv_photo_select)).getAdapter().getCount());
        tapCell(a, -1);
        assertEquals("超过最大图片选择数量", ShadowToast.getTextOfLatestToast());
    }
}
