package com.gartanor.b2bshop.plugins.wxpay;

import android.content.Context;

import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付,支付结果由 wxapi.WXPayEntryActivity 接收
 */
public class WxPayUtils {

    private IWXAPI api;

    public WxPayUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
    }

    /**
     * @param appId     微信appid
     * @param partnerId 商户号
     * @param sign      签名
     * @param orderId   系统订单号(作为随机串)
     * @param price     金额
     * @param prepayId  微信预支付订单号
     * @param orderType 订单类型(作为扩展数据带回)
     */
    public void wxPay(String appId, String partnerId, String sign, String orderId, double price, String prepayId, String orderType) {
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = orderId;
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = sign;
        req.extData = orderType;
        if (!api.sendReq(req)) {
            ToastUtils.showShort("调起微信支付失败");
        }
    }
}
