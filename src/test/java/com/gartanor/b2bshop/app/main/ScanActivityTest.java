/*
 * Checks what ScanActivity does with a decoded code. A plain barcode starts a product search with
 * the code as keyword, and a QR code holding a shop URL opens that URL in WebBrowserActivity.
 * Instead of using a camera, scan draws the text as a barcode image with ZXing and decodes it with
 * the BarcodeView's own decoder factory. It then posts the result to the view's private result
 * handler, the same message path the decoder thread uses.
 */
package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ScanActivityTest extends ShopTestBase {

    /** Encodes text, decodes it with the view's own decoder and hands it over as its decoder thread does. */
    private Intent scan(String text, BarcodeFormat format) throws Exception {
        // Each call builds a new activity, so each scan checks its own finish and started intent.
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        BarcodeView view = ((DecoratedBarcodeView) activity.findViewById(R.id.dbv_scan)).getBarcodeView();
        BitMatrix matrix = new BarcodeEncoder().encode(text, format, 400, 400);
        int[] pixels = new int[400 * 400];
        for (int i = 0; i < pixels.length; i++) {
            // BitMatrix is read by (x, y) in row-major order: pixel i lies at column i % 400 and
            // row i / 400, so i = 401 is (1, 1).
            pixels[i] = matrix.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
        }
        // Decoding through the view's factory means the formats the view accepts decide whether
        // the decode succeeds.
        Result result = view.getDecoderFactory().createDecoder(new HashMap<DecodeHintType, Object>())
                .decode(new RGBLuminanceSource(400, 400, pixels));
        // resultHandler is private, so reflection reaches it; the message has to target that
        // handler for the view's decode callback to run.
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Message.obtain((Handler) field.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(result, null)).sendToTarget();
        // Idling the main looper delivers the posted message before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void barcodeIsSearchedAndWebCodeOpened() throws Exception {
        Intent search = scan("WJ05", BarcodeFormat.CODE_128);
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("WJ05", search.getStringExtra("searchKeyWord"));
        // A URL on the test server's own base is expected to be opened as a page, not searched.
        String url = server.baseUrl() + "wapshop/ProductDetails?productId=2001";
        Intent web = scan(url, BarcodeFormat.QR_CODE);
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("pushUrl"));
    }
}
