/*
 * Serves as the JavaScript bridge for a web page shown in an AgentWeb view: the page calls these
 * methods to start Alipay, WeChat, ICBC or ABC payments, update the cart badge, forward a login,
 * pick and upload images, share a link or save the page as an image. Payment methods first store
 * order data in static AppApplication fields. The WeChat, ICBC and ABC paths also register the
 * fragment's payment broadcast receiver before the payment app is launched. Upload results go back
 * to the page through the JavaScript function upimg. Most methods act only when the host context
 * is a specific activity type.
 */
package com.gartanor.b2bshop.framwork.websetting;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.caller.BankABCCaller;
import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.main.fragment.WebFragment;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.FileUtils;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.alipay.AliPayUtils;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;
import com.gartanor.b2bshop.plugins.wxpay.Constants;
import com.gartanor.b2bshop.plugins.wxpay.WxPayUtils;
import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.model.PayReq;
import com.just.library.AgentWeb;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * web页面支付回调方法类
 */

public class JSPayInterface {

    /**
     * Created on each ICBCPay call, replacing the previous instance.
     */
    ICBCAPI api;
    /**
     * Used to reach the WebView and to call JavaScript functions on the page.
     */
    private AgentWeb agent;
    /**
     * Host screen. Methods check its type before casting it, except the payment paths, which cast
     * it straight to Activity.
     */
    private Context context;
    /**
     * Fragment whose regPayBoardCast is called before the WeChat, ICBC and ABC payments.
     */
    private WebFragment mCallBack;

    public JSPayInterface(Context context, AgentWeb agent, WebFragment mCallBack) {
        this.agent = agent;
        this.context = context;
        this.mCallBack = mCallBack;
    }

    /**
     * Being private, it leaves outside code only the three-argument constructor.
     */
    private JSPayInterface() {

    }

    /**
     * @param payType          支付类型（1.微信 2.支付宝）
     * @param appId            微信id
     * @param partnerId           //wx的parternerID
     * @param sign             wx的签名sign
     * @param orderId          系统订单号
     * @param orderPrice       需要购买金额
     * @param prepayId         微信预支付订单号
     * @param orderType        订单类型
     */
    @JavascriptInterface
    public void myPay(String payType, String appId, String partnerId,
                      String sign, String orderId, String orderPrice, String prepayId,
                      String orderType) {
        // Stored before any validation, so the static order fields change even when the payment is
        // then rejected for bad parameters.
        AppApplication.orderId = orderId;
        AppApplication.orderType = orderType;
        // "2" selects Alipay and "1" selects WeChat. Any other value, including null, only shows
        // an error toast; calling equals on the literal avoids a null dereference.
        if ("2".equals(payType)) {
            //支付宝支付
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sign)
                    || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(orderPrice)) {
                ToastUtils.showShort("支付宝参数有误！");
                return;
            } else {
                try {
                    // For example, "12.50" gives 12.5, while "abc" throws. Because the catch takes
                    // any Exception, a failure inside payV2 or the Activity cast also ends in the
                    // amount-error toast.
                    double price = Double.valueOf(orderPrice);
                    new AliPayUtils((Activity) context, agent).payV2(appId, sign, orderId, price, prepayId, orderType);
                } catch (Exception e) {
                    ToastUtils.showShort("支付宝金额参数有误！");
                }
            }
        } else if ("1".equals(payType)) {
            //微信支付
            if (mCallBack instanceof WebFragment && mCallBack != null) {
                // Registered before the parameters are checked, so the receiver is in place even
                // when this call then returns with an error toast.
                mCallBack.regPayBoardCast();
            }
            // Unlike Alipay, WeChat requires partnerId here but allows an empty prepayId.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sign)
                    || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(orderPrice)) {
                ToastUtils.showShort("微信支付参数有误！");
                return;
            } else {
                try {
                    double price = Double.valueOf(orderPrice);
                    ToastUtils.showShort("正在调起微信支付！");
                    // Overwrites the global WeChat app id with the value the page supplied, before
                    // the payment request is built.
                    Constants.APP_ID = appId;
                    new WxPayUtils(context).wxPay(appId, partnerId, sign, orderId, price, prepayId, orderType);
                } catch (Exception e) {
                    ToastUtils.showShort("微信金额参数有误！");
                }
            }
        } else {
            ToastUtils.showShort("支付参数有误！");
        }
    }

    /**
     * Only a MainActivity host shows the badge. For example, "3" sets it to 3, while "" or "x"
     * throws NumberFormatException, which is logged, and the badge is left unchanged.
     */
    @JavascriptInterface
    public void UpCartNum(String cartNum) {
        if (context instanceof MainActivity) {
            try {
                ((MainActivity) context).setShopCartCount(Integer.parseInt(cartNum));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 工商银行自定义H5支付
     * @param interfacename 接口名称
     * @param interfaceVersion 接口版本号
     * @param tranData 请求数据
     * @param merSignMsg 签名信息
     * @param merCert 商户证书
     * @param notice    通知类型
     */
    @JavascriptInterface
    public void ICBCPay(String interfacename, String interfaceVersion,
                        String tranData, String merSignMsg, String merCert, String notice) {
        // Stored for later use, as in ABCPay.
        AppApplication.notice = notice;

        if (mCallBack instanceof WebFragment && mCallBack != null) {
            mCallBack.regPayBoardCast();
        }
        ToastUtils.showShort("正在调起工行支付！");

        // The SDK's static endpoints are set again on every call, before the API instance is
        // created.
        com.icbc.paysdk.constants.Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
        com.icbc.paysdk.constants.Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";
        ICBCPAPIFactory factory = new ICBCPAPIFactory();
        factory.getVersion();
        // A new instance is made per payment and released right after sendReq, so the field only
        // holds a released instance afterwards.
        api = factory.createICBCAPI(context);//创建ICBCAPI实例

        //创建支付请求对象
        PayReq payReq = new PayReq();
        payReq.setInterfaceName(interfacename);// 接口名称
        payReq.setInterfaceVersion(interfaceVersion);// 接口版本号
        //原始请求信息tranData
        payReq.setTranData(tranData);
        //签名信息merSignMsg
        payReq.setMerSignMsg(merSignMsg);
        //商户证书merCert
        payReq.setMerCert(merCert);
        //发出支付请求
        api.sendReq(context, payReq);
        //释放ICBCAPI实例
        factory.releaseICBCAPI(context);

    }

    /**
     * 农行自定义H5支付
     * @param ordertype 订单类型
     * @param orderid 订单号
     * @param notice 通知类型
     */
    @JavascriptInterface
    public void ABCPay(String ordertype, String orderid, String notice) {
        AppApplication.notice = notice;
        if (mCallBack instanceof WebFragment && mCallBack != null) {
            mCallBack.regPayBoardCast();
        }
        // Checks whether the ABC banking app can take the call. If so, it passes this app's
        // package name, an activity class name, the "pay" action and the order id.
        if (BankABCCaller.isBankABCAvaiable((Activity) context)) {
            BankABCCaller.startBankABC((Activity) context
                    , "com.gartanor.b2bshop"
                    , "com.gartanor.b2bshop.wxapi.WXPayEntryActivity"
                    , "pay"
                    , orderid);//订单号
        } else {
            ToastUtils.showLong("没安装农行掌银，或已安装农行掌银版本不支持");
        }
    }

    /**
     * Forwards the credentials only when the host is WebBrowserActivity; with any other host,
     * nothing happens.
     */
    @JavascriptInterface
    public void goLogin(String name, String password) {
        if (context instanceof WebBrowserActivity) {
            ((WebBrowserActivity) context).goLogin(name, password);
        }
    }

    /**
     * Opens the gallery for multi-select and uploads the chosen files; the result goes to upimg
     * with only the server's response.
     */
    @JavascriptInterface
    public void updataImage(String imageCount) {
        int count;
        try {
            // For example, "5" gives 5. A non-numeric value, or null, falls back to 1 picture.
            count = Integer.valueOf(imageCount);
        } catch (NumberFormatException e) {
            count = 1;
            e.printStackTrace();
        }
        if (context instanceof BaseActivity) {
            PhotoHelper photoHelper = PhotoHelper.getInstance();
            photoHelper.openGalleryMultiple((Activity) context, list -> {

                requestImageUpdata(list);
            }, count);
        }
    }
    /**
     * Same as updataImage, but the page-given id is passed back with the upload result so the page
     * can tell which request it belongs to.
     */
    @JavascriptInterface
    public void updataImages(String count,String id) {
        int imageCount;
        try {
            imageCount = Integer.valueOf(count);
        } catch (NumberFormatException e) {
            imageCount = 1;
            e.printStackTrace();
        }
        if (context instanceof BaseActivity) {
            PhotoHelper photoHelper = PhotoHelper.getInstance();
            // Copied into a new local because the lambda can only capture a variable that is
            // effectively final, and imageCount is assigned in two branches.
            int finalCount = imageCount;
            photoHelper.openGalleryMultiple((Activity) context, list -> {

                requestImageUpdatas(list,id);
            }, finalCount);
        }
    }

    /**
     * Uploads every picked path in one request with action AppUploadImg. The loading view is shown
     * only for a WebBrowserActivity host.
     */
    private void requestImageUpdata(List<String> list) {
        if (context instanceof WebBrowserActivity) {
            ((BaseActivity) context).mLoadingView.show("图片正在上传中,请稍后");
        }
        HashMap<String, Object> map = new HashMap<>();
        // Files are keyed by bare file name, so a/1.jpg and b/1.jpg become one entry, and the
        // later path wins.
        for (String path : list) {
            File file = new File(path);
            map.put(file.getName(), file);
        }
        HttpUtils utils = new HttpUtils<NetResponse>(context);
        utils.setUrlType(2);
        utils.param("action", "AppUploadImg");
        utils.setParamsFile(map);
        utils.postUploadFileByParams(new CallBack<NetResponse<String>>() {
            @Override
            public void onSuccess(NetResponse<String> result) {
                // Calls the page's upimg function with the server's FObject string.
                agent.getJsEntraceAccess().quickCallJs("upimg", result.FObject);

                ToastUtils.showShort("图片上传成功");
                if (context instanceof WebBrowserActivity) {
                    ((BaseActivity) context).mLoadingView.dismiss();
                }
            }

            // On failure, nothing is sent to the page; only the loading view is closed and a toast
            // is shown.
            @Override
            public void onFailure(String ex) {
                ((BaseActivity) context).mLoadingView.dismiss();
                ToastUtils.showShort("图片上传失败");

            }
        });
    }
    /**
     * Same upload as requestImageUpdata; the id is forwarded only to the JavaScript callback.
     */
    private void requestImageUpdatas(List<String> list, String id) {
        if (context instanceof WebBrowserActivity) {
            ((BaseActivity) context).mLoadingView.show("图片正在上传中,请稍后");
        }
        HashMap<String, Object> map = new HashMap<>();
        for (String path : list) {
            File file = new File(path);
            map.put(file.getName(), file);
        }
        HttpUtils utils = new HttpUtils<NetResponse>(context);
        utils.setUrlType(2);
        utils.param("action", "AppUploadImg");
        utils.setParamsFile(map);
        utils.postUploadFileByParams(new CallBack<NetResponse<String>>() {
            @Override
            public void onSuccess(NetResponse<String> result) {
                // The id goes as the second argument to upimg, after the server result.
                agent.getJsEntraceAccess().quickCallJs("upimg", result.FObject,id);

                ToastUtils.showShort("图片上传成功");
                if (context instanceof WebBrowserActivity) {
                    ((BaseActivity) context).mLoadingView.dismiss();
                }
            }

            @Override
            public void onFailure(String ex) {
                ((BaseActivity) context).mLoadingView.dismiss();
                ToastUtils.showShort("图片上传失败");

            }
        });
    }

    /**
     * Only for a BaseActivity host: copies the link to the clipboard, then opens a share chooser
     * with the same link as plain text.
     */
    @JavascriptInterface
    public void share(String url) {
        if (context instanceof BaseActivity) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(url);
            ToastUtils.showShort("复制成功，可以手动粘贴或直接分享给朋友们了。");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            context.startActivity(Intent.createChooser(shareIntent,"分享给好友"));
        }

    }

    /**
     * 保存网页为图片;其他线程(如 WebView 的 JavaBridge 线程)的调用转到 UI 线程执行
     */
    @JavascriptInterface
    public void saveWebToImage() {
        // Calls from the page arrive off the main thread. In that case the method posts itself to
        // the WebView's thread and returns, so the view work below runs on the UI thread.
        WebView webView = agent.getWebCreator().get();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    saveWebToImage();
                }
            });
            return;
        }
        // Measuring with UNSPECIFIED, then laying out at the measured size, sizes the view to its
        // full content and not just the visible area, so the bitmap covers the whole page.
        webView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 布局位置
        webView.layout(0, 0, webView.getMeasuredWidth(),
                webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int iHeight = webView.getMeasuredHeight();
        canvas.drawBitmap(bitmap, 0, iHeight, paint);
        // Renders the WebView into the canvas, which writes into the bitmap that is then saved.
        webView.draw(canvas);
        // Any exception from saving is logged and reported with a toast, rather than being thrown
        // back to the page.
        try {
            FileUtils.saveImageToGallery(context,bitmap);
            ToastUtils.showShort("图片保存成功,请前往系统相册下查看");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }

}
