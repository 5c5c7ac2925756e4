package com.gartanor.b2bshop.plugins.wxpay;

/**
 * 微信支付配置
 */
public class Constants {

    /**
     * 微信appid,由网页发起支付时传入(JSPayInterface.myPay)
     */
    public static String APP_ID = "";
}
