/*
 * Web fragment whose custom search bar appears only on the shop's Default page. Its
 * WebChromeClient checks the URL each time progress reaches 100 and toggles the bar. It also logs
 * page console output and answers geolocation prompts after checking location and storage
 * permissions. The bar field is filled by TitleWebFrament_ViewBinding from the fragment_title_web
 * layout.
 */
package com.gartanor.b2bshop.app.main.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;

public class TitleWebFrament extends WebFragment {
    //根据不同的页面显示不同的titlebar

    @BindView(R.id.custom_search_tabar)
    CustomSearchTarbar customSearchTabar;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values leave the bar as it is; only a finished load
                // decides again.
                if (newProgress == 100) {
                    // Both sides are lowercased, so the match ignores case; a null view hides the
                    // bar.
                    if (view != null && view.getUrl().toLowerCase().contains("wapshop/Default".toLowerCase())) {
                        customSearchTabar.setVisibility(View.VISIBLE);
                    } else {
                        customSearchTabar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Each console message is logged under two tags, the second with its source file
                // and line.
                Log.e("webview", "message=" + message.message() + "----content=" + message.toString());
                Log.d("webview_new", message.message() + " -- From line " + message.lineNumber() + " of " + message.sourceId());
                return super.onConsoleMessage(message);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // If any of the three permissions is missing, a toast is shown and all three are
                // requested with request code 100; the result goes to the host activity's
                // permission callback.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        ||
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity().getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();

                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

                }
                // Runs after the check in every case, granting this origin location for the prompt
                // without retaining the grant.
                callback.invoke(origin, true, false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_title_web;
    }
}
