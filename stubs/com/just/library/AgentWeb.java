/*
 * Stand-in for the AgentWeb library (com.just.library), written for this project from its callers
 * (BaseWebviewFragment, WebFragment, JSPayInterface, MainActivity, WebBrowserActivity). It builds a
 * real android.webkit.WebView into the parent ViewGroup it is given, with the progress indicator
 * laid over it, and exposes the WebView, URL loading, JS calls, JS interface objects and the
 * WebView's life cycle.
 */
package com.just.library;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class AgentWeb {

    private final WebView mWebView;
    private final WebCreator mWebCreator;
    private final UrlLoader mUrlLoader;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final JsEntraceAccess mJsEntraceAccess;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        mWebView = new WebView(activity);
        // Only these four settings are applied here. AgentWeb's default settings change many more,
        // such as choosing the cache mode from the network state and allowing file access, so
        // pages may cache and load differently than with the library.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        FrameLayout frame = new FrameLayout(activity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicator != null) {
            frame.addView(builder.indicator, builder.indicator.offerLayoutParams());
            builder.indicator.hide();
        }
        builder.parent.addView(frame, builder.layoutParams);

        mWebView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        mWebView.setWebChromeClient(new IndicatorChromeClient(
                builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient(), builder.indicator));

        mWebCreator = new WebCreator(mWebView);
        mUrlLoader = new UrlLoader(mWebView);
        mJsInterfaceHolder = new JsInterfaceHolder(mWebView);
        mJsEntraceAccess = new JsEntraceAccess(mWebView);
        mWebLifeCycle = new WebLifeCycle(mWebView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public UrlLoader getLoader() {
        return mUrlLoader;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return mJsEntraceAccess;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private BaseIndicatorView indicator;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /**
         * Creates the WebView in the parent and loads the url when one is given.
         */
        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            if (!TextUtils.isEmpty(url)) {
                agentWeb.getLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView get() {
            return webView;
        }
    }

    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void stopLoading() {
            webView.stopLoading();
        }
    }

    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        public void addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public static class JsEntraceAccess {
        private final WebView webView;

        JsEntraceAccess(WebView webView) {
            this.webView = webView;
        }

        /**
         * Runs a script in the current page.
         */
        public void callJs(String js) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js, null);
            } else {
                webView.loadUrl("javascript:" + js);
            }
        }

        /**
         * Calls the page's function by name with the given strings as its arguments.
         */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append("(");
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(",");
                    }
                    if (params[i] == null) {
                        js.append("null");
                    } else {
                        js.append("'").append(params[i].replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r")).append("'");
                    }
                }
            }
            js.append(")");
            callJs(js.toString());
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Shows the indicator while a page loads and passes every call on to the caller's client.
     */
    private static class IndicatorChromeClient extends WebChromeClient {
        private final WebChromeClient client;
        private final BaseIndicatorView indicator;

        IndicatorChromeClient(WebChromeClient client, BaseIndicatorView indicator) {
            this.client = client;
            this.indicator = indicator;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                // This stub only shows and hides the indicator and never passes it the progress
                // value. AgentWeb hands each new progress to the indicator's setProgress, so a
                // custom bar that draws progress does not advance here.
                if (newProgress < 100) {
                    indicator.show();
                } else {
                    indicator.hide();
                }
            }
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return client.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            client.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return client.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return client.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return client.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
