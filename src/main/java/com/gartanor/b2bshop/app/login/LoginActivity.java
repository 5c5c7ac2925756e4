/*
 * Login screen that offers password login and, when the preferences enable it, phone SMS login,
 * shown as ViewPager pages with tabs. Credentials reach login from the launching intent, from a
 * result with code 55 for request 1, or through the public login method. login checks that both
 * values are present and posts them with the device IMEI. On a response with a user id, the screen
 * saves the user fields to preferences, starts push and image loading, opens MainActivity and
 * finishes. The AllowAnonymous preference decides whether the close button shows and what the back
 * key does.
 */
package com.gartanor.b2bshop.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.adapter.LoginFragmentPagerAdapter;
import com.gartanor.b2bshop.app.login.fragment.NormalLoginFragment;
import com.gartanor.b2bshop.app.login.fragment.SMSLoginFragment;
import com.gartanor.b2bshop.app.login.model.LoginBean;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.SystemInfoUtils;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.iv_login_close)
    ImageView iv_login_close;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    @BindView(R.id.login_tab_bottom_view)
    View loginTabBottomView;
    @BindView(R.id.vp_main)
    ViewPager vpMain;


    private NormalLoginFragment normalLoginFragment;
    private SMSLoginFragment smsLoginFragment;

    private LoginFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Holds both login fragments in tab order. initFragment fills it before initTab passes it to
     * the adapter.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.state_bar_gray));
        requestLogo();
        initFragment();
        initTab();
        // Only the exact string "1" counts as enabled, here and in the other preference checks.
        if ("1".equals(PreferencesConfig.AllowAnonymous.get())) {
            iv_login_close.setVisibility(View.VISIBLE);
        } else {
            iv_login_close.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        String user = getIntent().getStringExtra("user");
        String pw = getIntent().getStringExtra("pw");
        // Auto login runs only when both extras are present; otherwise the user enters the
        // credentials.
        if (StringUtil.isNotNull(user) && StringUtil.isNotNull(pw)) {
            login(user, pw);
        }
    }

    private void initFragment() {
        normalLoginFragment = new NormalLoginFragment();
        smsLoginFragment = new SMSLoginFragment();
        fragments.add(normalLoginFragment);
        fragments.add(smsLoginFragment);
    }

    private void initTab() {
        String[] titles;
        // With phone login off, the tab strip and its bottom view are hidden and a single title is
        // passed, while the fragment list still holds both fragments.
        if ("1".equals(PreferencesConfig.OnOffPhoneLogin.get())) {
            titles = new String[]{"账号密码登录", "手机号快捷登录"};
        } else {
            tabMain.setVisibility(View.GONE);
            loginTabBottomView.setVisibility(View.GONE);
            titles = new String[]{"账号密码登录"};
        }
        myFragmentPagerAdapter = new LoginFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpMain.setAdapter(myFragmentPagerAdapter);
        tabMain.setupWithViewPager(vpMain);
    }

    private void requestLogo() {
        // The logo path from preferences is appended to the site's base address, and the bundled
        // drawable serves as the placeholder.
        PhotoHelper.getInstance().loadUrlOrPath(mActivity, "https://www.b2bshop.example/" + PreferencesConfig.IMAGE_WapLogoUrl.get(), ivLoginLogo, R.drawable.ic_setting_logo);
    }

    //控制返回键
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without anonymous access, back needs two presses within 2000 ms to leave the app.
        // Because firstTime starts at 0, the first press only shows the hint.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !"1".equals(PreferencesConfig.AllowAnonymous.get())) {
            long secondTime = System.currentTimeMillis();
            // Example: presses at 10,000 and 11,500 ms are 1,500 apart, so the second one exits. A
            // second press at 12,500 ms is 2,500 apart, so it only shows the hint again and
            // restarts the window.
            if (secondTime - firstTime > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                // Exiting first brings up the home screen and then ends this process.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                android.os.Process.killProcess(android.os.Process.myPid());
                finish();
                System.exit(0);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && "1".equals(PreferencesConfig.AllowAnonymous.get())) {
            PreferencesConfig.FPassword.set("0");
            PreferencesConfig.FUserID.set("0");
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("test", "requestCode:" + requestCode + "----resultCode:" + resultCode);
        // Request 1 returning code 55 carries credentials to log in with straight away.
        if (requestCode == 1 && resultCode == 55) {
            String user = data.getStringExtra("user");
            String pw = data.getStringExtra("pw");
            if (StringUtil.isNotNull(user) && StringUtil.isNotNull(pw)) {
                login(user, pw);
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String countryName = extras.getString("countryName");
            String countryNumber = extras.getString("countryNumber");
            if (smsLoginFragment != null && !smsLoginFragment.isHidden()) {
                smsLoginFragment.setCountryCode(countryNumber);
            }
        }

    }

    /**
     * 登录方法
     */
    public void login(String user, String pw) {
        // Values that StringUtil treats as null stop here with a toast, so no request is sent.
        if (StringUtil.isNull(user) || StringUtil.isNull(pw)) {
            ToastUtils.showShort("请检测是否输入账号密码");
            return;
        }
        requestCheckLogin(user, pw);
    }

    /**
     * 请求网络登录
     */
    private void requestCheckLogin(final String user, final String pw) {
        mLoadingView.show("登录中,请稍后!");
        HttpUtils<NetResponse<LoginBean>> utils = new HttpUtils<>(this);
        utils.param("action", "getcuslogin")
                .param("uname", user)
                .param("upwd", pw)
                .param("devicecode", SystemInfoUtils.getInstance(this).getDeviceIMEI())
                .post(new CallBack<NetResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(NetResponse<LoginBean> response) {
                        mLoadingView.dismiss();
                        LoginBean bean = response.FObject;
                        // loginSuccess runs first and may call finish, but the lines after it
                        // still run in this callback. The entered credentials are kept only when
                        // the response has a user id.
                        loginSuccess(bean);
                        if (StringUtil.isNotNull(bean.getFUserId())) {
                            PreferencesConfig.LOGIN_USER.set(user);
                            PreferencesConfig.LOGIN_PW.set(pw);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mLoadingView.dismiss();
                        super.onFailure(msg);
                    }
                });
    }


    /**
     * 登陆成功
     * 保存登陆信息和初始化极光推送的数据
     */
    public void loginSuccess(LoginBean bean) {
        if (StringUtil.isNotNull(bean.getFUserId())) {
            ToastUtils.showShort("登录成功");
            //请求APP图片
            AppApplication.getInstance().requestAppImage();
            // Push is registered with the user id returned by the server.
            AppApplication.getInstance().initJpush(bean.getFUserId());
            // Saved before MainActivity starts, so preferences already hold the new user when that
            // screen opens.
            saveUserInfo(bean);
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();

        } else {
            // A response without a user id counts as a failure, and nothing is saved.
            ToastUtils.showShort("登录失败");
        }
    }

    private void saveUserInfo(LoginBean bean) {
        // Each field overwrites the stored value, including the guest "0" values written by the
        // back key.
        PreferencesConfig.FUserID.set(bean.getFUserId());
        PreferencesConfig.FUserName.set(bean.getFUserName());
        PreferencesConfig.FMobile.set(bean.getFMobile());
        PreferencesConfig.FGradeId.set(bean.getFGradeId());
        PreferencesConfig.FPassword.set(bean.getFPassword());
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }


    @OnClick({R.id.iv_login_logo, R.id.iv_login_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_logo:

                break;
            case R.id.iv_login_close:
                // The close button is visible only with anonymous access. It opens MainActivity on
                // page 0 without finishing this screen.
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("curpage", 0);
                startActivity(intent);
                break;
        }
    }
}
