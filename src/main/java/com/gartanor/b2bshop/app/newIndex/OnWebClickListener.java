package com.gartanor.b2bshop.app.newIndex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;

public class OnWebClickListener implements View.OnClickListener {

    private Activity activity;
    private AppApplication app;

    /**
     * Private, so every instance must be given an Activity.
     */
    private OnWebClickListener() {

    }

    public OnWebClickListener(Activity activity) {
        this.activity = activity;
        // The application object must be an AppApplication, or this cast throws
        // ClassCastException.
        this.app = (AppApplication) activity.getApplication();


    }

    @Override
    public void onClick(View view) {
        // Views without a tag, or with an empty tag string, are ignored.
        if (view.getTag() != null) {
            String url = view.getTag().toString();
            if (url == null || url.isEmpty()) {
                return;
            }

            if (url.startsWith("tel://")) {//拨打电话
                final String phoneString = url.replace("tel://", "");
                Dialog callPhoneDialog = new AlertDialog
                        .Builder(activity)
                        .setTitle("是否拨打电话")
                        .setMessage(phoneString)
                        .setPositiveButton("确认拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL dials directly, which Android allows only when the
                                // app holds the CALL_PHONE permission.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneString));
                                        activity.startActivity(intent);
                                    }
                                });

                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                // Not cancelable, so the dialog closes only through one of its two buttons.
                callPhoneDialog.setCancelable(false);
                callPhoneDialog.show();
                return;
            }
            if (url.equals("page:FightGroupList")) {
                ToastUtils.showShort("page:FightGroupList暂未支持");
                return;
            }
            if (url.equals("page:MyFightGroups")) {
                ToastUtils.showShort("page:MyFightGroups暂未支持");
                return;
            }
            // Matches either the exact page key or a substring of a web path. contains is
            // case-sensitive, so only lower-case "/wapshop/" paths are caught here.
            if (url.equals("page:OrderCenter") || url.contains("/wapshop/MemberCenter.aspx")) {
                app.getMainActivity().replaceFragment(4);
                return;
            }

            if (url.equals("page:ShoppingCart") || url.contains("/wapshop/ShoppingCart")) {
                app.getMainActivity().replaceFragment(3);
                return;
            }

            if (url.equals("page:Category") || url.contains("/wapshop/ProductSearch.aspx")) {
                app.getMainActivity().replaceFragment(1);
                return;
            }

            if (url.equals("page:OrderList")) {
                ToastUtils.showShort("page:OrderList暂未支持");
                return;
            }

            if (url.equals("page:Shake")) {
                ToastUtils.showShort("page:Shake暂未支持");
                return;
            }

            if (url.startsWith("hishop://webShowProduct/null/")) {
                ToastUtils.showShort("hishop:原生商品详情页暂未支持");
                return;
            }


            // Also covers https, since it only tests the "http" prefix.
            if (url.startsWith("http")) {
                Intent intent = new Intent(activity, WebBrowserActivity.class);
                intent.putExtra("pushUrl", url);
                activity.startActivity(intent);
                return;
            }

            // A path such as "/p.aspx" is sent as the shop base URL concatenated with "/p.aspx".
            if (!url.contains("/WapShop/ShoppingCart") && (url.startsWith("https://www.shop.example/") || url.startsWith("/"))) {
                if (!url.startsWith("https://www.shop.example/")) {
                    url = "https://www.shop.example/" + url;
                }
                Intent intent = new Intent(activity, WebBrowserActivity.class);
                intent.putExtra("pushUrl", url);
                activity.startActivity(intent);
            }

        }
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs this listener, so the
     * call intent is started on that thread.
     */
    private Handler mHandler = new Handler();
}
