package com.gartanor.b2bshop.framwork.websetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.example.caller.BankABCCaller;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.fragment.WebFragment;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.plugins.wxpay.Constants;
import com.gartanor.b2bshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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
        web = ((WebFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_setting)).getAgentWeb().getWebCreator().get();
        return (JSPayInterface) shadowOf(web).getJavascriptInterface("serverShare");
    }

    @After
    public void unpaid() {
        PayTask.setAnswerPaid(false);
        BankABCCaller.setAnswerPaid(false);
    }

    @Test
    public void bridgeLogsInUploadsSharesAndSaves() throws Exception {
        JSPayInterface js = open("https://shop.example/wapshop/SplittinRule");
        js.updataImage("2");
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(a.getCacheDir(), "p.jpg");
        new FileOutputStream(photo).write(new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertEquals("upimg('" + server.uploads().get(0) + "')", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());

        js.share("https://shop.example/wapshop/Item?id=1");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/wapshop/Item?id=1", cm.getText().toString());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("https://shop.example/wapshop/Item?id=1",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        web.setMinimumWidth(360); // the page's size: Robolectric's WebView has no content
        web.setMinimumHeight(640);
        a.findViewById(R.id.common_rich_view_layout_right_tv).performClick();
        assertEquals("图片保存成功,请前往系统相册下查看", ShadowToast.getTextOfLatestToast());

        js.goLogin("zhangsan", "123456");
        assertEquals(55, shadowOf(a).getResultCode());
        assertEquals("zhangsan", shadowOf(a).getResultIntent().getStringExtra("user"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void payChecksParametersAndLoadsPaidPages() throws Exception {
        JSPayInterface js = open("https://shop.example/wapshop/Pay");
        js.myPay("2", "ali", "", "", "20240101123", "9.9", "order", "0");
        assertEquals("支付宝参数有误！", ShadowToast.getTextOfLatestToast());
        js.myPay("2", "ali", "", "sig", "20240101123", "x", "order", "0");
        assertEquals("支付宝金额参数有误！", ShadowToast.getTextOfLatestToast());
        js.myPay("2", "ali", "", "sig", "20240101123", "9.9", "order", "0");
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setAnswerPaid(true);
        js.myPay("2", "ali", "", "sig", "20240101123", "9.9", "order", "0");
        waitFor(() -> (NetConfig.PAIDURL + "202401").equals(shadowOf(web).getLastLoadedUrl()));
        js.myPay("2", "ali", "", "sig", "1", "9.9", "order", "1");
        waitFor(() -> NetConfig.PAY_success.equals(shadowOf(web).getLastLoadedUrl()));

        js.myPay("1", "wxid", "", "sig", "1", "9.9", "prepay", "0");
        assertEquals("微信支付参数有误！", ShadowToast.getTextOfLatestToast());
        js.myPay("1", "wxid", "mch", "sig", "1", "9.9", "prepay", "1");
        assertEquals("wxid", Constants.APP_ID);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        PayResp resp = new PayResp(); // WeChat's answer, as its SDK hands it to the result activity
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(resp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://www.mall.example/wapshop/AccountSummaryDetails", shadowOf(web).getLastLoadedUrl());
        js.myPay("3", "", "", "", "", "", "", "");
        assertEquals("支付参数有误！", ShadowToast.getTextOfLatestToast());

        js.ICBCPay("pay", "1.0", "data", "sig", "cert", "");
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        BankABCCaller.setAnswerPaid(true);
        js.ABCPay("0", "2024010154321", "wapshop/RepayNotice");
        Intent answer = shadowOf(a).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get().isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://www.mall.example/wapshop/RepayNotice", shadowOf(web).getLastLoadedUrl());
    }
}
