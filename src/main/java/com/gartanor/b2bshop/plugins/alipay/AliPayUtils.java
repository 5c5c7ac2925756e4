/*
 * Runs an Alipay payment through the SDK's PayTask and, on success, loads a result page chosen by
 * order type into the given AgentWeb. payV2 appends the URL-encoded server signature to the
 * unsigned order string, then calls the blocking PayTask.payV2 on a new thread. The result map is
 * posted back to the main looper, where onPayResult shows a toast and loads the page.
 */
package com.gartanor.b2bshop.plugins.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.just.library.AgentWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 支付宝支付,支付成功后在当前网页打开订单详情/充值/还款结果页
 */
public class AliPayUtils {

    private Activity mActivity;
    private AgentWeb mAgentWeb;
    /**
     * Bound to the main looper, so onPayResult runs where toasts and WebView loads are allowed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AliPayUtils(Activity activity, AgentWeb agentWeb) {
        this.mActivity = activity;
        this.mAgentWeb = agentWeb;
    }

    /**
     * @param appId     支付宝appid
     * @param sign      服务端对订单串的签名
     * @param orderId   系统订单号
     * @param price     金额
     * @param prepayId  服务端生成的订单串(未签名)
     * @param orderType 订单类型 0.订单 1.充值 2.还款
     */
    public void payV2(String appId, String sign, final String orderId, double price, String prepayId, final String orderType) {
        final String orderInfo;
        try {
            // Characters such as "+", "/" and "=" are percent-encoded, so the signature stays one
            // value after "&sign=".
            orderInfo = prepayId + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ToastUtils.showShort("支付宝参数有误！");
            return;
        }
        //支付宝支付是耗时操作,在子线程调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // The second argument asks the SDK to show its own loading UI while the call
                // blocks.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result, orderId, orderType);
                    }
                });
            }
        }).start();
    }

    private void onPayResult(Map<String, String> result, String orderId, String orderType) {
        String resultStatus = result.get("resultStatus");
        // The code treats "9000" as success and "6001" as cancellation; every other status shows a
        // failure toast.
        if ("9000".equals(resultStatus)) {
            if ("0".equals(orderType)) {
                //订单支付
                ToastUtils.showShort("支付成功");
                String id = "";
                // For example, "ABC1234567" becomes "ABC12"; with five or fewer characters, id
                // stays empty and PAIDURL is loaded with nothing appended.
                if (orderId != null && orderId.length() > 5) {
                    //去掉订单号的后5位
                    id = orderId.substring(0, orderId.length() - 5);
                } else {
                    ToastUtils.showShort("订单号小于五位,支付失败");
                }
                mAgentWeb.getLoader().loadUrl(NetConfig.PAIDURL + id);
            } else if ("1".equals(orderType)) {
                //充值
                ToastUtils.showShort("充值成功");
                // An orderType other than "0", "1" or "2" gets neither a toast nor a page load,
                // even on success.
                mAgentWeb.getLoader().loadUrl(NetConfig.PAY_success);
            } else if ("2".equals(orderType)) {
                //还款
                ToastUtils.showShort("还款成功");
                mAgentWeb.getLoader().loadUrl(NetConfig.PAY_TYPE2_success);
            }
        } else if ("6001".equals(resultStatus)) {
            ToastUtils.showShort("支付已取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }
}
