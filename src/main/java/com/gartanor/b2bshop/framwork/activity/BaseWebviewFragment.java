package com.gartanor.b2bshop.framwork.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.main.fragment.CommonIndicator;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.websetting.CookieWebSettingManager;
import com.just.library.AgentWeb;

/**
 * 网页fragment基类
 * 参数: "url_key" 要打开的链接, "url_cookie" 同步给网页的cookie
 * 布局中 fl_web_container 放网页,子类可以换布局(需含 fl_web_container)
 */
public abstract class BaseWebviewFragment extends BaseFragment {

    public static final String URL_KEY = "url_key";
    public static final String URL_COOKIE = "url_cookie";

    protected AgentWeb mAgentWeb;
    private String mUrl;
    private View mTopView;
    private boolean mTopViewGone;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_webview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String cookie = null;
        if (bundle != null) {
            mUrl = bundle.getString(URL_KEY);
            cookie = bundle.getString(URL_COOKIE);
        }
        if (StringUtil.isNotNull(cookie)) {
            CookieWebSettingManager.getInstance().setCookie(cookie);
        }

        mTopView = view.findViewById(R.id.v_web_top);
        if (mTopViewGone) {
            mTopView.setVisibility(View.GONE);
        }

        //加载进度
        CommonIndicator indicator = new CommonIndicator(getActivity());
        indicator.addView(new ProgressBar(getActivity()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ViewGroup container = (ViewGroup) view.findViewById(R.id.fl_web_container);
        mAgentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(indicator)
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(getWebChromeClient())
                .go(mUrl);
        setJsInterface();
    }

    /**
     * 注册网页调用的JS接口
     */
    protected abstract void setJsInterface();

    protected WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    /**
     * 打开时传入的链接
     */
    public String getUrl() {
        return mUrl;
    }

    public void loadUrl(String url) {
        mAgentWeb.getLoader().loadUrl(url);
    }

    /**
     * 隐藏顶部状态栏占位(放在有标题栏的Activity中时)
     */
    public void setTopViewGone() {
        mTopViewGone = true;
        if (mTopView != null) {
            mTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
