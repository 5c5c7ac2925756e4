/*
 * Waits for the app config or a timeout, whichever comes first. initData starts requestAppImage
 * with goOnRunnable as its done callback and also posts the same runnable after MAX_WAIT_TIME.
 * goOn lets only the first of these through, then shows the guide pages on a first launch or goes
 * straight to openNext, which picks the main or the login screen from the saved user ID.
 */
package com.gartanor.b2bshop.app.main;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.adapter.GuidePagerAdapter;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页:获取APP配置,第一次启动显示引导页,然后进入登录页或主页
 */
public class SplashActivity extends BaseActivity {

    /**
     * 配置请求没有回应时(网络不通),最多等待的时间
     */
    private static final long MAX_WAIT_TIME = 3000;

    private ImageView ivSplash;
    private ViewPager vpGuide;

    private Handler mHandler = new Handler();
    /**
     * Set by the first goOn call, so the second trigger (a late response or the timeout) returns
     * without opening anything twice.
     */
    private boolean goneOn = false;

    /**
     * One shared instance, so removeCallbacks in goOn and onDestroy can cancel the pending
     * timeout.
     */
    private Runnable goOnRunnable = new Runnable() {
        @Override
        public void run() {
            goOn();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        String startImg = PreferencesConfig.IMAGE_AndroidStartImg.get();
        // The start image comes from a config saved on an earlier launch. On a first launch
        // nothing is stored, and the ImageView keeps what the layout gives it.
        if (StringUtil.isNotNull(startImg)) {
            PhotoHelper.getInstance().loadUrlOrPath(mActivity, startImg, ivSplash, R.drawable.splash_default);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        //请求APP配置,请求结束后继续
        AppApplication.getInstance().requestAppImage(goOnRunnable);
        mHandler.postDelayed(goOnRunnable, MAX_WAIT_TIME);
    }

    private void goOn() {
        // Example: if the config answers after 1.2 s, goOn runs and the 3 s timeout is removed. If
        // the network is down, the timeout fires at 3 s, and a response arriving later finds
        // goneOn set and stops here.
        if (goneOn || isFinishing()) {
            return;
        }
        goneOn = true;
        mHandler.removeCallbacks(goOnRunnable);
        if (PreferencesConfig.isFirstLoad.get()) {
            showGuide();
        } else {
            openNext();
        }
    }

    /**
     * 第一次启动显示引导页,最后一页的按钮进入
     */
    private void showGuide() {
        List<Integer> imgs = new ArrayList<>();
        for (int res : NetConfig.GUILDRES) {
            imgs.add(res);
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(mActivity, imgs);
        adapter.setOkLister(new GuidePagerAdapter.OnOkLister() {
            @Override
            public void onConfirm() {
                // The flag is cleared only by the confirm button, so leaving the guide before
                // pressing it shows the guide again on the next launch.
                PreferencesConfig.isFirstLoad.set(false);
                openNext();
            }
        });
        vpGuide.setAdapter(adapter);
        vpGuide.setVisibility(View.VISIBLE);
    }

    /**
     * 已保存登录信息进入主页,否则进入登录页
     */
    private void openNext() {
        String userId = PreferencesConfig.FUserID.get();
        // An empty ID, as left by clearLoginInfo, and "0" both count as not logged in.
        if (StringUtil.isNotNull(userId) && !"0".equals(userId)) {
            startActivity(new Intent(mActivity, MainActivity.class));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
        // Finishing keeps the back key from returning to the splash screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(goOnRunnable);
        super.onDestroy();
    }
}
