package com.gartanor.b2bshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.caller.BankABCCaller;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.wxpay.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付结果页:接收微信、农行、工行的支付结果,支付成功时发送"HAIRUAN"广播,由WebFragment刷新网页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        handlePayIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handlePayIntent(intent);
    }

    private void handlePayIntent(Intent intent) {
        if (intent.hasExtra(BankABCCaller.EXTRA_PAY_RESULT)) {
            //农行掌银返回
            onPayResult(BankABCCaller.RESULT_PAID.equals(intent.getStringExtra(BankABCCaller.EXTRA_PAY_RESULT)));
        } else if (com.icbc.paysdk.constants.Constants.ACTION_PAY_RESULT.equals(intent.getAction())) {
            //工行支付返回
            onPayResult(intent.getBooleanExtra(com.icbc.paysdk.constants.Constants.EXTRA_PAID, false));
        } else if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort("支付已取消");
                finish();
            } else {
                onPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
            }
        } else {
            finish();
        }
    }

    /**
     * 支付成功通知网页刷新,否则提示失败
     */
    private void onPayResult(boolean paid) {
        if (paid) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("HAIRUAN"));
        } else {
            ToastUtils.showShort("支付未完成");
        }
        finish();
    }
}
