/*
 * Hosts a WebFragment in R.id.fl_setting to show the page given by the "pushUrl" extra, with an
 * optional "title" extra replacing the default title. The fragment receives the URL and a
 * Shop-Member cookie built from the stored FPassword value. Pages whose URL contains the
 * split-rule path get a right-title "save" action that renders the page to an image through
 * JSPayInterface. The back key steps through web history before closing the screen, and goLogin
 * hands credentials back to the caller with result code 55.
 */
package com.gartanor.b2bshop.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.main.fragment.WebFragment;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.websetting.JSPayInterface;

public class WebBrowserActivity extends BaseTitleActivity {


    private WebFragment webSetting;
    private String title = "";

    @Override
    protected void initData() {
        super.initData();
        String urlShow = getIntent().getStringExtra("pushUrl");
        title = getIntent().getStringExtra("title");
        loadUrlShow(urlShow);
        // Only URLs containing this path get the save action. Other pages keep the plain title
        // bar.
        if (urlShow.contains("/wapshop/SplittinRule")) {//分销规则
            setRightTitleText("保存", view -> {
                // The click can arrive before the fragment exists, so the null check skips saving
                // in that case.
                if (webSetting != null) {
                    new JSPayInterface(mActivity, webSetting.getAgentWeb(), webSetting).saveWebToImage();
                }
            });
        }
    }

    private void loadUrlShow(String urlShow) {
        if (StringUtil.isNotNull(title)) {//填写标题
            setTitle(title);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("url_key", urlShow);
        // For a stored value "abc" the cookie string becomes "Shop-Member=abc;".
        bundle.putString("url_cookie", "Shop-Member=" + PreferencesConfig.FPassword.get() + ";");
        // The fragment is created once and reused on later calls, so it keeps the arguments from
        // its first creation.
        if (webSetting == null) {
            webSetting = (WebFragment) Fragment.instantiate(mActivity, WebFragment.class.getName(), bundle);
        }
        ft.replace(R.id.fl_setting, webSetting);
        ft.commit();
        ft.show(webSetting);
    }

    /**
     * Each time the activity becomes visible, the fragment's own top view is hidden once the
     * fragment exists.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (webSetting != null) {
            webSetting.setTopViewGone();
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }
    @Override
    protected int getTitleText() {
        return R.string.app_name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so web history is checked first. Returning
        // true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishing()) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // instanceof also rejects a null fragment. While the WebView has history, back navigates
        // within it instead of finishing.
        if (webSetting instanceof WebFragment && webSetting.getAgentWeb().getWebCreator().get().canGoBack()) {
            webSetting.goBack();
        } else {
            finish();
        }
    }


    public void goLogin(String user, String pw) {
        Intent intent = new Intent();
        intent.putExtra("user", user);
        intent.putExtra("pw", pw);
        // The caller receives result code 55 with the credentials under "user" and "pw".
        setResult(55, intent);
        finish();
    }
}
