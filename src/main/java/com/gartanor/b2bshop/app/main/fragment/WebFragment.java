/*
 * Hosts shop web pages and routes some page URLs to native screens. The WebViewClient signs the
 * user out on login and logout URLs and switches MainActivity to fixed fragment indexes on
 * Default, ProductSearch and MemberCenter URLs. Cart and "@page:" links open activities, and
 * non-http schemes go to outside apps. Main-frame load errors open ErrorActivity. A JS object
 * named serverShare handles payment, and regPayBoardCast waits for one local broadcast to load a
 * result page chosen from AppApplication's notice, orderType and orderId. onResume writes the
 * login cookie, and onDestroyView drops the receiver.
 */
package com.gartanor.b2bshop.app.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.ErrorActivity;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseWebviewFragment;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.websetting.CookieWebSettingManager;
import com.gartanor.b2bshop.framwork.websetting.JSPayInterface;
import com.just.library.AgentWebConfig;

public class WebFragment extends BaseWebviewFragment {

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void setJsInterface() {
        initPay();
    }

    /**
     * 注册支付用的JS接口
     */
    private void initPay() {
        JSPayInterface jspi = new JSPayInterface(getActivity(), getAgentWeb(), WebFragment.this);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("serverShare", jspi);
    }


    /**
     * Both stay null until regPayBoardCast runs; each call of it replaces mReceiver with a new
     * instance.
     */
    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager broadcastManager;

    /**
     * Uses getActivity as the broadcast manager's context, so it needs the fragment to be
     * attached.
     */
    public void regPayBoardCast() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("HAIRUAN");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //显示支付结果,刷新订单详情页面
                if (broadcastManager != null && mReceiver != null) {
                    // Unregistering first makes each registration handle a single broadcast.
                    broadcastManager.unregisterReceiver(mReceiver);
                }
                // A non-empty notice wins: it is appended to the shop base URL and then cleared,
                // so the next broadcast falls through to the orderType checks. With no notice and
                // an orderType other than "0", "1" or "2", no page is loaded.
                if (StringUtil.isNotNull(AppApplication.notice)) {
                    mAgentWeb.getLoader().loadUrl("https://www.mall.example/" + AppApplication.notice);
                    AppApplication.notice = "";
                } else if ("0".equals(AppApplication.orderType)) {
                    //订单支付
                    String orderId = "";
                    // For example, an orderId of "A1B2C3D4E5F" (11 characters) becomes "A1B2C3".
                    if (StringUtil.isNotNull(AppApplication.orderId) && AppApplication.orderId.length() > 5) {
                        ToastUtils.showShort("支付成功");
                        //去掉订单号的后5位
                        orderId = AppApplication.orderId.substring(0, AppApplication.orderId.length() - 5);
                    } else {
                        //给出提示信息
                        ToastUtils.showShort("订单号小于五位,支付失败");
                        // A short id stops here without loading any page.
                        return;
                    }
                    //加载订单详情链接
                    mAgentWeb.getLoader().loadUrl("https://www.mall.example/wapshop/MemberOrderDetails?OrderId=" + orderId);
                } else if ("1".equals(AppApplication.orderType)) {
                    //充值
                    ToastUtils.showShort("充值成功");
                    mAgentWeb.getLoader().loadUrl("https://www.mall.example/wapshop/AccountSummaryDetails");
                } else if ("2".equals(AppApplication.orderType)) {
                    //还款
                    Toast.makeText(getActivity(), "还款成功", Toast.LENGTH_SHORT).show();
                    mAgentWeb.getLoader().loadUrl("https://www.mall.example/wapshop/MyAccountSummary");
                }
            }
        };
        // A LocalBroadcastManager delivers only broadcasts sent inside this app.
        broadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("test", "shouldOverrideUrlLoading----" + url);
                // Checks run in this order and the first match wins. Each one lowercases both the
                // URL and the pattern, so matching ignores case. Returning true stops the WebView
                // from loading the URL itself.
                if (url.toLowerCase().contains("wapshop/logout".toLowerCase()) || url.toLowerCase().contains("wapshop/login".toLowerCase())) {
                    logout();
                    return true;
                } else if (url.toLowerCase().contains("wapshop/Default".toLowerCase()) && "1".equals(PreferencesConfig.AppSpeed.get())) {
                    // Switches MainActivity to fragment 0 and closes this screen only when it is a
                    // WebBrowserActivity.
                    AppApplication.getInstance().getMainActivity().replaceFragment(0);
                    isCloseCurrActivity();
                    return true;
                } else if (url.toLowerCase().contains("wapshop/ProductSearch".toLowerCase())) {
                    AppApplication.getInstance().getMainActivity().replaceFragment(1);
                    isCloseCurrActivity();
                    return true;
                } else if (url.toLowerCase().contains("wapshop/MemberCenter".toLowerCase())) {
                    AppApplication.getInstance().getMainActivity().replaceFragment(4);
                    isCloseCurrActivity();
                    return true;
                } else if (url.toLowerCase().contains("https://www.mall.example/wapshop/ShoppingCart".toLowerCase())) {
                    //跳到购物车
                    if (getActivity() instanceof WebBrowserActivity) {
                        //打开MainActivity,设置当前页面fragment的位置
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.putExtra("curpage", 3);
                        startActivity(intent);
                        getActivity().finish();
                        return true;
                    }
                    // Outside a WebBrowserActivity the cart URL loads in this WebView.
                    return false;
                } else if (url.toLowerCase().contains("@page:")) {
                    //回到之前Activity
                    isCloseCurrActivity();
                    String[] split = url.split("@page:");
                    if (split.length >= 2) {
                        Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                        intent.putExtra("pushUrl", split[1]);
                        startActivity(intent);
                    }
                    return true;
                } else if (!url.startsWith("http")) {
                    //非http链接交给外部应用打开
                    try {
                        // Any URL not starting with "http" (a test that https also passes) is sent
                        // to an outside app as a browsable VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With component and selector cleared, the app is chosen by normal intent
                        // resolution on the URI.
                        intent.setComponent(null);
                        intent.setSelector(null);

                        // NEW_TASK starts the app in its own task; SINGLE_TOP reuses an instance
                        // already on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        // Any failure, such as no app handling the scheme, shows a toast, and the
                        // URL is still consumed.
                        ToastUtils.showShort("请检查是否安装了该应用");
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // http and https URLs that match none of the rules load normally.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.e("webview", "errorResponse=" + errorResponse + "----content=" + errorResponse.toString());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //跳到异常页面,只对主页面;子资源(图片、脚本)的错误不打断页面
                if (request.isForMainFrame()) {
                    ErrorActivity.open(getContext(), "系统维护中,请稍候重试!", "" + error.getDescription());
                }
                Log.e("error", "web197:" + error.getDescription());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //跳到异常页面;6.0及以上由上面的方法打开,这里是它转来的同一个错误
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ErrorActivity.open(getContext(), "系统维护中,请稍候重试!", failingUrl);
                }
                Log.e("error", "web205:" + description + "----s1" + failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        };
    }


    /**
     * 当前是WebBrowserActivity时关闭它
     */
    private void isCloseCurrActivity() {
        try {
            // Closes only a WebBrowserActivity host; exceptions are ignored so callers always
            // continue.
            if (getActivity() instanceof WebBrowserActivity) {
                getActivity().finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * An order detail page opened with IsFromFMFT=1 switches MainActivity to fragment 4 instead of
     * using web history. Any other page goes back one history entry.
     */
    public void goBack() {

        WebView webView = getAgentWeb().getWebCreator().get();
        String url = webView.getUrl();

        // These contains checks are case-sensitive, unlike the URL routing in the WebViewClient.
        if (url.contains("MemberOrderDetails") && url.contains("IsFromFMFT=1")) {
            //跳到我的页面
            AppApplication.getInstance().getMainActivity().replaceFragment(4);
            //移除订单详情
            isCloseCurrActivity();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //同步登录cookie
        if (getAgentWeb() != null) {
            // The stored FPassword value becomes the Shop-Member cookie; for example "abc" gives
            // "Shop-Member=abc;". It is written again on every resume while the AgentWeb exists.
            String shopMember = "" + PreferencesConfig.FPassword.get();
            String cookie = "Shop-Member=" + shopMember + ";";
            CookieWebSettingManager.getInstance().setCookie(cookie);
        }
    }


    /**
     * 退出登录并跳转到登录页
     */
    private void logout() {
        try {
            // Stops the current load, clears cookies and login info, opens LoginActivity and then
            // finishes MainActivity and the host activity. An exception at any step shows a toast
            // and skips the steps after it.
            mAgentWeb.getLoader().stopLoading();
            AgentWebConfig.removeAllCookies();
            AppApplication.getInstance().clearLoginInfo();
            //跳转到登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
            //移除MainActivity
            AppApplication.getInstance().getMainActivity().finish();
            //移除当前WebActivity
            getActivity().finish();
        } catch (Exception e) {
            ToastUtils.showShort("退出失败");
            e.printStackTrace();
        }
    }

    //移除Receiver
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These checks cover the case where regPayBoardCast never ran.
        if (broadcastManager != null && mReceiver != null) {
            broadcastManager.unregisterReceiver(mReceiver);
        }
    }

}
