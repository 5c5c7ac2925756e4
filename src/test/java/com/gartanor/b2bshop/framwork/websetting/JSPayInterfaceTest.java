package com.gartanor.b2bshop.framwork.websetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.fragment.WebFragmentTest;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.plugins.wxpay.Constants;
import com.gartanor.b2bshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class JSPayInterfaceTest extends ShopTestBase {
    private WebBrowserActivity a;
    private WebView web;

    private JSPayInterface open(String url) {
        a = Robolectric.buildActivity(WebBrowserActivity.class, new Intent().putExtra("pushUrl", url)).setup().get();
        web = WebFragmentTest.web(a);
        return (JSPayInterface) shadowOf(web).getJavascriptInterface("serverShare");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void unpaid() {
        PayTask.setAnswerPaid(false);
        BankABCCaller.setAnswerPaid(false);
    }

    @Test
    public void bridgeUploadsSharesSavesAndLogsIn() throws Exception {
        JSPayInterface js = open("https://shop.example/wapshop/SplittinRule");
        Thread bridge = new Thread(() -> js.updataImage("2"), "JavaBridge"); // a WebView calls the bridge on its own thread
        bridge.start();
        bridge.join();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pick = shadowOf(a).getNextStartedActivity();
        File photo = new File(a.getCacheDir(), "p.jpg");
        new FileOutputStream(photo).write(new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertEquals("upimg('" + server.uploads().get(0) + "')", shadowOf(web).getLastEvaluatedJavascript());

        js.share("https://shop.example/s");
        assertEquals("https://shop.example/s", ((ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString());

        web.setMinimumWidth(360); // the page's size: Robolectric's WebView has no content
        web.setMinimumHeight(640);
        Thread save = new Thread(js::saveWebToImage, "JavaBridge"); // the page saves itself through the bridge
        save.start();
        save.join();
        waitFor(() -> "图片保存成功,请前往系统相册下查看".equals(toast()));
        ShadowToast.reset();
        a.findViewById(R.id.common_rich_view_layout_right_tv).performClick(); // "保存"
        assertEquals("图片保存成功,请前往系统相册下查看", toast());

        js.goLogin("zhangsan", "123456");
        assertEquals(55, shadowOf(a).getResultCode());
        assertEquals("123456", shadowOf(a).getResultIntent().getStringExtra("pw"));
    }

    @Test
    public void payChecksParametersAndLoadsPaidPages() throws Exception {
        JSPayInterface js = open("https://shop.example/wapshop/Pay");
        js.myPay("2", "ali", "", "", "20240101123", "9.9", "order", "0");
        assertEquals("支付宝参数有误！", toast());
        js.myPay("2", "ali", "", "sig", "20240101123", "9.9", "order", "0");
        waitFor(() -> "支付已取消".equals(toast()));
        PayTask.setAnswerPaid(true);
        js.myPay("2", "ali", "", "sig", "20240101123", "9.9", "order", "0");
        waitFor(() -> (NetConfig.PAIDURL + "202401").equals(shadowOf(web).getLastLoadedUrl()));

        js.myPay("1", "wxid", "", "sig", "1", "9.9", "prepay", "1");
        assertEquals("微信支付参数有误！", toast());
        js.myPay("1", "wxid", "mch", "sig", "1", "9.9", "prepay", "1");
        assertEquals("wxid", Constants.APP_ID);
        assertEquals("请先安装微信客户端", toast());
        PayResp paid = new PayResp(); // errCode 0, as the WeChat SDK hands it to the result activity
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(paid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.mall.example/wapshop/AccountSummaryDetails", shadowOf(web).getLastLoadedUrl());
        js.myPay("3", "", "", "", "", "", "", "");
        assertEquals("支付参数有误！", toast());

        js.ICBCPay("pay", "1.0", "data", "sig", "cert", "");
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        assertEquals("支付未完成", toast());
        BankABCCaller.setAnswerPaid(true);
        js.ABCPay("0", "2024010154321", "wapshop/RepayNotice");
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.mall.example/wapshop/RepayNotice", shadowOf(web).getLastLoadedUrl());
    }
}
