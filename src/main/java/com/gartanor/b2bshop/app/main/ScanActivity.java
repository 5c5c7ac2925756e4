package com.gartanor.b2bshop.app.main;

import android.content.Intent;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.Locale;

/**
 * Camera scanner opened from the search bar once the camera permission is granted. The first
 * decoded code is handled: a web address opens in WebBrowserActivity, anything else is searched
 * in GoodsSearchActivity; then this screen closes.
 */
public class ScanActivity extends BaseTitleActivity {

    private DecoratedBarcodeView dbvScan;

    @Override
    protected void initView() {
        super.initView();
        dbvScan = (DecoratedBarcodeView) findViewById(R.id.dbv_scan);
        dbvScan.setStatusText(getString(R.string.scan_page_tip));
        // decodeSingle reports just one result, so one scan opens one screen even if the camera
        // keeps seeing the code.
        dbvScan.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                handleDecode(result);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    /**
     * Routes one decoded code: http and https addresses go to the web page, other text is used as
     * the search keyword.
     */
    public void handleDecode(BarcodeResult result) {
        String code = result.getText();
        Intent intent;
        String lower = code.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            intent = new Intent(mActivity, WebBrowserActivity.class);
            // The original text is passed, not the lowered copy, because parts after the host can
            // be case-sensitive.
            intent.putExtra("pushUrl", code);
        } else {
            intent = new Intent(mActivity, GoodsSearchActivity.class);
            intent.putExtra("searchKeyWord", code);
        }
        startActivity(intent);
        // Closing here means Back from the opened screen skips the camera.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera follows the activity lifecycle. It is released in onPause and reopened here.
        dbvScan.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dbvScan.pause();
    }

    @Override
    protected int getTitleText() {
        return R.string.scan_page_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }
}
