/*
 * Runs the main screen: a five-tab bottom bar whose clicks, the launch extra "curpage" and later
 * intents all go through replaceFragment. replaceFragment finds the tab's fragment by its
 * ACTIVITYS tag or creates it, hides the other tabs' fragments and shows it. Stored preference
 * flags choose for each tab between a native screen and a web page, and each web page gets a
 * "Shop-Member" cookie built from FPassword. setShopCartCount stores the cart count and posts a
 * GoodsShopCartCountBean, which setShoocart turns into the badge. A changed count sets
 * refreFragment so the next home or category tab shown reloads its data; back presses walk web
 * history first, then need a double press to exit.
 */
package com.gartanor.b2bshop.app.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.GoodsFragment;
import com.gartanor.b2bshop.app.goods.model.GoodsShopCartCountBean;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.login.model.LoginBean;
import com.gartanor.b2bshop.app.main.fragment.BlueWebFragment;
import com.gartanor.b2bshop.app.main.fragment.TitleWebFrament;
import com.gartanor.b2bshop.app.main.fragment.WebFragment;
import com.gartanor.b2bshop.app.newIndex.NewIndexFragment;
import com.gartanor.b2bshop.app.setting.fragment.SettingFragment;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
    /**
     * Fragment的标记
     */
    private static final String[] ACTIVITYS = {
            "page1",
            "page2",
            "page3",
            "page4",
            "page5"};
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private long firstTime;
    @BindView(R.id.rb_index)
    RadioButton mRbIndex;
    @BindView(R.id.rb_goods)
    RadioButton mRbGoods;
    /**
     * The middle tab is an ImageView, not a RadioButton: showUrlMenu sets its icon and
     * setTabShowUI never restyles it.
     */
    @BindView(R.id.rb_order)
    ImageView mRbOrder;
    @BindView(R.id.rb_shopcart)
    RadioButton mRbShopcart;
    @BindView(R.id.rb_me)
    RadioButton mRbMe;
    @BindView(R.id.tv_main_shopcart_count)
    TextView mTvShopcartCount;
    public int currTab = -1;//当前选中的tab,未选时为-1
    /**
     * Fragment of the tab last looked up in replaceFragment; onKeyDown also reads it to decide how
     * back is handled.
     */
    private BaseFragment mFragment;
    /**
     * Last instance built by getIndexFragment; goodsFragment below is the same for
     * getGoodsFragment.
     */
    private BaseFragment homeFragment;
    private BaseFragment goodsFragment;
    /**
     * Unselected icons, indexed like the tabs 0 to 4; checkedImages holds the selected ones in the
     * same order.
     */
    private int[] checkImages = {
            R.drawable.n_home,
            R.drawable.n_catergry,
            R.drawable.n_custom,
            R.drawable.n_cart,
            R.drawable.n_person};
    private int[] checkedImages = {
            R.drawable.n_home_h,
            R.drawable.n_catergry_h,
            R.drawable.n_custom_h,
            R.drawable.n_cart_h,
            R.drawable.n_person_h,};
    private boolean renewFragment = false;//是否重新initView
    /**
     * Set only by setShopCartCount when the count changes, and cleared once the home or category
     * fragment has reloaded.
     */
    private boolean refreFragment = false;//是否重新刷新获取Fragment数据

    private String indexUrl = "https://shop.example/wapshop/Default";//首页地址
    /**
     * Last count delivered to setShoocart; setShopCartCount compares a new count against it.
     */
    private int lastCount = 0;

    @Override
    protected void setStatusBar() {
        // Translucent status bar with alpha 0 and no offset view; replaceFragment calls this again
        // when the home or category tab is shown.
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Since currTab starts at -1, this first call always takes the "tab changed" path and
        // creates the fragment; the default tab is 0.
        replaceFragment(getIntent().getIntExtra("curpage", 0));

        showUrlMenu();
        // Puts this activity into the application singleton so other code can reach it there.
        AppApplication.getInstance().setMainActivity(this);// 获取MainActivity对象添加到Application

        checkPw();

        if (getPackageName().equals("com.gartanor.sanlidashop")) {
            return;
        }

    }

    /**
     * 检测密码 是否改动了,如果改动了,就跳转到登录页
     */
    private void checkPw() {
        final String user = PreferencesConfig.LOGIN_USER.get();
        final String pw = PreferencesConfig.LOGIN_PW.get();
        // With either stored credential empty there is nothing to check and no request is sent.
        if (StringUtil.isNull(user) || StringUtil.isNull(pw)) {
            return;
        }

        // Replays the login with the stored name and password to see whether the server still
        // accepts them.
        new HttpUtils<>(this).param("action", "getcuslogin").param("uname", user).param("upwd", pw).post(new CallBack<NetResponse<LoginBean>>() {
            @Override
            public void onSuccess(NetResponse<LoginBean> result) {
                PreferencesConfig.LOGIN_USER.set(user);
                PreferencesConfig.LOGIN_PW.set(pw);
            }

            @Override
            public void onFailure(final String msg) {
                // Only this exact server message counts as a changed password; any other failure
                // message is ignored and the user stays in.
                if ("用户名密码不正确".equals(msg)) {
                    ToastUtils.showShort("用户密码已修改,请使用新密码登录");
                    // Clears the stored login before opening LoginActivity; this activity is not
                    // finished here.
                    AppApplication.getInstance().clearLoginInfo();

                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }

        });


    }

    /**
     * 获取图片显示到第三个tab图标上
     */
    private void showUrlMenu() {
        // The URL is built before the check but is only used when the stored image path is
        // non-empty.
        String imgUrl = "https://shop.example/" + PreferencesConfig.IMAGE_BottomImg.get();
        if (StringUtil.isNotNull(PreferencesConfig.IMAGE_BottomImg.get())) {
            // Loads asynchronously as a Bitmap, and the icon is replaced only when the load
            // succeeds.
            Glide.with(mActivity).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    Drawable drawable = new BitmapDrawable(resource);
                    mRbOrder.setImageDrawable(drawable);
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_order);
            mRbOrder.setImageDrawable(drawable);
        }
    }

    @OnClick({R.id.rb_index, R.id.rb_goods, R.id.rb_order, R.id.rb_shopcart, R.id.rb_me})
    public void onViewClicked(View view) {
        // Maps each bar view to the index 0 to 4 used by ACTIVITYS and by both icon arrays.
        switch (view.getId()) {
            case R.id.rb_index:
                replaceFragment(0);
                break;
            case R.id.rb_goods:
                replaceFragment(1);
                break;
            case R.id.rb_order:
                replaceFragment(2);
                break;
            case R.id.rb_shopcart:
                replaceFragment(3);
                break;
            case R.id.rb_me:
                replaceFragment(4);
                break;
        }
    }

    /**
     * 对tab进行判断
     */
    public void replaceFragment(int tab) {

        // When anonymous browsing is on and no member is logged in (FPassword "0" or ""), tabs 2
        // to 4 prompt for login instead. Example: AllowAnonymous "1", FPassword "", tab 3: dialog
        // shown, currTab unchanged. Tabs 0 and 1 always pass.
        if ("1".equals(PreferencesConfig.AllowAnonymous.get()) && tab >= 2 && ("0".equals(PreferencesConfig.FPassword.get()) || "".equals(PreferencesConfig.FPassword.get()))) {
            new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("请登录后再进行操作!").setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes the main screen before opening login, so a new MainActivity starts
                    // after logging in.
                    finish();
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return;
        }
        // tab must be 0 to 4, the length of ACTIVITYS; the tag lookup returns the fragment added
        // on an earlier visit, if any.
        mFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(ACTIVITYS[tab]);

        // Kept so tab 2 can undo the switch when it has no order URL.
        int lastTab = currTab;
        if (tab != currTab) {
            //设置UI
            setTabShowUI(tab);
            currTab = tab;
            // Removing the home fragment sends it through the creation branch below, which
            // rebuilds it from the current AppSpeed flag.
            if (currTab == 0 && mFragment != null && renewFragment) {//如果是更换首页,则移除原有fragment
                getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                mFragment = null;
                renewFragment = false;

                setStatusBar();
            }

            // First visit to this tab, or the home tab right after its removal: build a new
            // fragment.
            if (mFragment == null) {
                switch (tab) {
                    case 0:
                        // 设置显示首页
                        mFragment = getIndexFragment();
                        break;
                    case 1:
                        //设置显示分类
                        mFragment = getGoodsFragment();
                        break;
                    case 2:

                        // No order URL means no tab 2 page: the old highlight and currTab come
                        // back and nothing is shown. Example: from tab 1, tapping tab 2 leaves tab
                        // 1 selected with currTab 1. From the first launch, lastTab is -1 and
                        // every tab shows unselected.
                        if (StringUtil.isNull(NetConfig.URL_ORDER)) {
                            setTabShowUI(lastTab);
                            currTab = lastTab;
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("url_key", NetConfig.URL_ORDER);
                        // The web page gets the member cookie "Shop-Member=<FPassword>;"; tab 3
                        // and the web variants of tabs 0 and 1 do the same.
                        bundle.putString("url_cookie", "Shop-Member=" + PreferencesConfig.FPassword.get() + ";");
                        mFragment = (BaseFragment) Fragment.instantiate(this, WebFragment.class.getName(), bundle);
                        break;
                    case 3:

                        bundle = new Bundle();
                        bundle.putString("url_key", "https://shop.example/wapshop/ShoppingCart");
                        bundle.putString("url_cookie", "Shop-Member=" + PreferencesConfig.FPassword.get() + ";");
                        mFragment = (BaseFragment) Fragment.instantiate(this, WebFragment.class.getName(), bundle);

                        break;
                    case 4:
                        bundle = new Bundle();
                        mFragment = (BaseFragment) SettingFragment.instantiate(this, SettingFragment.class.getName(), bundle);
                        break;
                }
                if (mFragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Every other tab's fragment is hidden in the same transaction that adds the
                    // new one, so only one is visible. The tag lets later calls find it again.
                    for (int i = 0; i < ACTIVITYS.length; i++) {
                        if (i != tab) {
                            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(ACTIVITYS[i]);
                            if (fragment != null) {
                                transaction.hide(fragment);
                            }
                        }
                    }
                    transaction.add(R.id.fl_main, mFragment, ACTIVITYS[tab]);
                    transaction.commit();
                }
            } else {
                // Returning to a tab whose fragment already exists: hide the others and show it
                // without recreating it.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                for (int i = 0; i < ACTIVITYS.length; i++) {
                    if (i != tab) {
                        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(ACTIVITYS[i]);
                        if (fragment != null) {
                            transaction.hide(fragment);
                        }
                    }
                }
                if (mFragment instanceof NewIndexFragment) {
                    setStatusBar();//刷新状态栏
                    // The flag is used up by whichever of home or category is shown first.
                    // Example: the count changes, the user opens home, home reloads and clears the
                    // flag, and the category tab is not reloaded later.
                    if (refreFragment) {
                        ((NewIndexFragment) mFragment).requestIndexDate();//需要刷新表示有新单品加入到购物车,顺带刷新首页
                        refreFragment = false;
                    }
                } else if (mFragment instanceof GoodsFragment) {
                    setStatusBar();//刷新状态栏
                    if (refreFragment) {
                        ((GoodsFragment) mFragment).requestGoodsList(((GoodsFragment) mFragment).currPid);//需要刷新表示有新单品加入到购物车,顺带刷新分类列表
                        refreFragment = false;
                    }
                } else if (mFragment instanceof WebFragment) {
                    WebFragment webFragment = (WebFragment) mFragment;
                    // Web tabs reload their starting URL each time they are shown again, if the
                    // web view's loader exists yet.
                    if (webFragment.getAgentWeb() != null &&
                            webFragment.getAgentWeb().getLoader() != null) {
                        webFragment.getAgentWeb().getLoader().loadUrl(webFragment.getUrl());
                    }
                }

                transaction.show(mFragment);
                transaction.commitAllowingStateLoss();
                // Lets the fragment react to becoming visible; this runs right after the
                // transaction is committed.
                mFragment.onShow();
            }

        } else {//点击已有界面时,刷新当前fragment
            // Tapping the tab that is already selected reloads the fixed start page of the home,
            // category or cart web page. Native fragments and tabs 2 and 4 do nothing.
            if (currTab == 0 && mFragment != null && mFragment instanceof TitleWebFrament) {
                ((TitleWebFrament) mFragment).loadUrl(indexUrl);//当前选项卡为首页 就让网页刷新下
            }

            if (currTab == 1 && mFragment != null && mFragment instanceof BlueWebFragment) {
                ((BlueWebFragment) mFragment).loadUrl("https://shop.example/wapshop/ProductSearch");//当前选项卡为分类 就让网页刷新下
            }

            if (currTab == 3 && mFragment != null && mFragment instanceof WebFragment) {
                ((WebFragment) mFragment).loadUrl("https://shop.example/wapshop/ShoppingCart");//当前选项卡为购物车 就让网页刷新下
            }
        }


    }

    /**
     * 获取首页fragment
     */
    private BaseFragment getIndexFragment() {
        // AppSpeed "1" picks the native home screen; any other value picks a web page with
        // indexUrl and the member cookie. A new instance is built on every call.
        if ("1".equals(PreferencesConfig.AppSpeed.get())) {//如果是开通快捷首页版
            homeFragment = new NewIndexFragment();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url_key", indexUrl);
            bundle.putString("url_cookie", "Shop-Member=" + PreferencesConfig.FPassword.get() + ";");
            homeFragment = (BaseFragment) TitleWebFrament.instantiate(this, TitleWebFrament.class.getName(), bundle);
        }
        return homeFragment;
    }

    /**
     * 获取分类fragment
     */
    private BaseFragment getGoodsFragment() {
        // AppCategorySpeed "1" picks the native category screen; otherwise a web page with the
        // member cookie.
        if ("1".equals(PreferencesConfig.AppCategorySpeed.get())) {//开通快捷单品分类
            goodsFragment = new GoodsFragment();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url_key", "https://shop.example/wapshop/ProductSearch");
            bundle.putString("url_cookie", "Shop-Member=" + PreferencesConfig.FPassword.get() + ";");

            goodsFragment = (BaseFragment) BlueWebFragment.instantiate(this, BlueWebFragment.class.getName(), bundle);
        }
        return goodsFragment;
    }

    /**
     * 给购物车设置个数(有修改会重新获取Fragment数据)
     */
    public void setShopCartCount(final int count) {

        // May be called from any thread; posting the work to the UI thread keeps lastCount and
        // refreFragment touched only there.
        runOnUiThread(new Runnable() {//在主线程运行
            @Override
            public void run() {

                // lastCount changes only when setShoocart gets the event, so the check is against
                // the last count shown. Example: lastCount 2, count 3 marks a refresh.
                if (lastCount != count)
                    refreFragment = true;//购物车数量有修改则需要刷新当前Fragment

                PreferencesConfig.SHOP_CART_COUNT.set(count);
                // setShoocart receives this event and updates lastCount and the badge.
                EventBus.getDefault().post(new GoodsShopCartCountBean(count));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setShoocart(GoodsShopCartCountBean bean) {
        lastCount = bean.getShopcartCount();
        // The badge may already be unbound while events can still arrive.
        if (mTvShopcartCount != null) {
            if (lastCount > 0) {
                mTvShopcartCount.setVisibility(View.VISIBLE);
            } else {
                mTvShopcartCount.setVisibility(View.GONE);
            }
            // Example: 150 shows "99+", 5 shows "5", and 0 hides the badge.
            if (lastCount > 99) {
                mTvShopcartCount.setText("99+");
            } else {
                mTvShopcartCount.setText("" + lastCount);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The -1 default means an intent without "curpage" leaves the current tab as it is.
        int currPage = intent.getIntExtra("curpage", -1);

        if (currPage >= 0) {
            replaceFragment(currPage);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Web history comes first. On the cart tab (3), the cart page reloads itself and an
            // activity product list returns to its referrer. Any other web page steps back in
            // history.
            if (mFragment instanceof WebFragment && ((WebFragment) mFragment).getAgentWeb().getWebCreator().get().canGoBack()) {

                if (currTab == 3 && ((WebFragment) mFragment).getAgentWeb().getWebCreator().get().getUrl().contains("/wapshop/ShoppingCart")) {
                    ((WebFragment) mFragment).getAgentWeb().getJsEntraceAccess().callJs("location.reload()");
                } else if (currTab == 3 && (((WebFragment) mFragment).getAgentWeb().getWebCreator().get().getUrl().contains("/wapshop/ProductList?couponactivityId") || ((WebFragment) mFragment).getAgentWeb().getWebCreator().get().getUrl().contains("/wapshop/ProductList?activityId"))) {
                    ((WebFragment) mFragment).getAgentWeb().getJsEntraceAccess().callJs("self.location=document.referrer;");
                } else {
                    ((WebFragment) mFragment).getAgentWeb().getWebCreator().get().goBack();//goBack()表示返回WebView的上一页面
                }
            } else {
                // With no web history left, back becomes the double press to exit.
                goBack();
            }
            // Back is always consumed here, so the activity is never finished by the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到后台提示
     */
    private void goBack() {
        long secondTime = System.currentTimeMillis();
        // Example: firstTime 0 and a press at 10000 ms shows the toast and sets firstTime to
        // 10000; a press at 11500 ms (1500 ≤ 2000) exits.
        if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            ToastUtils.showShort("再按一次退出程序");

            firstTime = secondTime;//更新firstTime
        } else {//两次按键小于2秒时，退出应用

            // 跳转到桌面
            Intent home = new Intent(Intent.ACTION_MAIN);
            // Sends the user to the home screen, then kills this app's own process.
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);

            android.os.Process.killProcess(android.os.Process.myPid());//结束进程
            finish();
            System.exit(0);
        }
    }

    public void setTabShowUI(int currCheckedID) {
        // The list order matches the tab indexes, so i lines up with checkImages, checkedImages
        // and currCheckedID.
        List<View> views = new ArrayList<>();//先把所有需要展示UI的view添加进集合
        views.add(mRbIndex);
        views.add(mRbGoods);
        views.add(mRbOrder);
        views.add(mRbShopcart);
        views.add(mRbMe);

        for (int i = 0; i < views.size(); i++) {
            // Position 2 holds an ImageView and fails this check, so the middle icon is never
            // replaced.
            if (views.get(i) instanceof RadioButton) {
                RadioButton rb = (RadioButton) views.get(i);
                if (i != 2 && i != currCheckedID) {//如果i不是中间选项卡 也不是当前选中的选项卡
                    Drawable drawableUnchecked = getResources().getDrawable(checkImages[i]);
                    // setCompoundDrawables uses the bounds as given, so they are set to 4/5 of the
                    // minimum size. Example: a 60×60 icon is drawn at 48×48.
                    drawableUnchecked.setBounds(new Rect(0, 0, drawableUnchecked.getMinimumWidth() * 4 / 5, drawableUnchecked.getMinimumHeight() * 4 / 5));
                    rb.setCompoundDrawables(null, drawableUnchecked, null, null);
                    rb.setTextColor(getResources().getColor(R.color.index_rb_gray));
                } else if (i == currCheckedID && i != 2) {//当前选中的不是中间的
                    Drawable drawableChecked = getResources().getDrawable(checkedImages[i]);
                    drawableChecked.setBounds(new Rect(0, 0, drawableChecked.getMinimumWidth() * 4 / 5, drawableChecked.getMinimumHeight() * 4 / 5));
                    rb.setCompoundDrawables(null, drawableChecked, null, null);
                    rb.setTextColor(getResources().getColor(R.color.index_rb_blue));
                }
            }
        }

    }
}
