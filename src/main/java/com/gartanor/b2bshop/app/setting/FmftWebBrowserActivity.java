package com.gartanor.b2bshop.app.setting;

import com.gartanor.b2bshop.R;

/**
 * 富民富条网页(我的页面进入),链接由getfmfturl接口返回,通过extras "pushUrl"、"title"传入
 * 作为WebBrowserActivity打开,网页里的订单详情(IsFromFMFT=1)返回时回到我的页面并关闭本页
 */
public class FmftWebBrowserActivity extends WebBrowserActivity {

    @Override
    protected int getTitleText() {
        return R.string.fmft_title;
    }
}
