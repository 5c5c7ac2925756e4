/*
 * Builds the customer's account page. On creation it checks for a stored uid and sends the user to
 * login if there is none. It then hides or relabels rows according to the running app's package
 * name and posts a "getCustInfo" request. Each successful response goes to initUI, which fills in
 * the name, level, order counts, points, coupons, virtual coin and avatar. initUI also decides
 * whether the referral rows are shown and stores the phone number that the contact row dials. The
 * request is repeated from onShow, onResume and after a successful sign-in, so the page is
 * refreshed each time it returns. Most row taps open WebBrowserActivity with a path added after a
 * fixed base address; one row asks the server for its URL first.
 */
package com.gartanor.b2bshop.app.setting.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.AppApplication;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.setting.FmftWebBrowserActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.app.setting.model.SettingBean;
import com.gartanor.b2bshop.app.setting.model.SignBean;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;
import com.just.library.AgentWebConfig;

/**
 * Views come from fragment_setting by id. initUI takes a null tvMyRealname to mean the views are
 * not bound and then writes nothing.
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.iv_my_image)
    ImageView ivMyImage;
    @BindView(R.id.tv_my_realname)
    TextView tvMyRealname;
    @BindView(R.id.tv_my_sign_day)
    TextView tvMySignDay;
    @BindView(R.id.tv_my_sign)
    TextView tvMySign;

    /**
     * Order-status shortcuts. Each one opens the order list filtered by a status query (see
     * onClick).
     */
    @BindView(R.id.rb_my_order_no_pay)
    RadioButton rbMyOrderNoPay;
    @BindView(R.id.rb_my_order_no_send)
    RadioButton rbMyOrderNoSend;
    @BindView(R.id.rb_my_order_no_received)
    RadioButton rbMyOrderNoReceived;
    @BindView(R.id.rb_my_order_complete)
    RadioButton rbMyOrderComplete;
    @BindView(R.id.rl_my_level)
    RelativeLayout rlMyLevel;
    @BindView(R.id.rl_complate)
    RelativeLayout rl_complate;

    @BindView(R.id.tv_my_level)
    TextView tvMyLevel;

    /**
     * Count badges for the four order shortcuts. initUI hides each one unless its count parses to
     * a number above zero.
     */
    @BindView(R.id.tv_my_order_no_pay)
    TextView tvMyOrderNoPay;
    @BindView(R.id.tv_my_order_no_send)
    TextView tvMyOrderNoSend;
    @BindView(R.id.tv_my_order_no_received)
    TextView tvMyOrderNoReceived;
    @BindView(R.id.tv_my_order_complete)
    TextView tvMyOrderComplete;

    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_my_points_credit)
    TextView tvMyPointsCredit;

    @BindView(R.id.ll_my_account)
    LinearLayout llMyAccount;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;

    @BindView(R.id.ll_my_delivery_address)
    LinearLayout llMyDeliveryAddress;
    @BindView(R.id.ll_my_account_safe)
    LinearLayout llMyAccountSafe;

    @BindView(R.id.ll_my_credit2)
    LinearLayout llMyCredit2;
    @BindView(R.id.ll_my_bb)
    LinearLayout llMyBb;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.ll_my_finance)
    LinearLayout llMyFinance;

    @BindView(R.id.ll_my_company)
    LinearLayout llMyCompany;
    @BindView(R.id.ll_company_finance)
    LinearLayout ll_company_finance;
    @BindView(R.id.ll_company_pay)
    LinearLayout ll_company_pay;
    @BindView(R.id.ll_my_contact_us)
    LinearLayout llMyContactUs;

    @BindView(R.id.tv_my_bb)
    TextView tvMyBb;
    @BindView(R.id.tv_my_oupon)
    TextView tvMyOupon;


    @BindView(R.id.tv_mybb_item_name)
    TextView tv_mybb_item_name;

    @BindView(R.id.ll_my_SplittinRule)
    LinearLayout ll_my_SplittinRule;
    @BindView(R.id.ll_my_Referral)
    LinearLayout ll_my_Referral;
    @BindView(R.id.tv_my_Referral)
    TextView tv_my_Referral;
    @BindView(R.id.ll_setting_OpenReferral)
    LinearLayout ll_setting_OpenReferral;
    @BindView(R.id.ll_my_fmft)
    LinearLayout ll_my_fmft;
    @BindView(R.id.ll_my_favorite)
    LinearLayout ll_my_favorite;
    @BindView(R.id.tv_my_company_title)
    TextView tv_my_company_title;
    @BindView(R.id.tv_my_usernmae)
    TextView tv_my_usernmae;
    @BindView(R.id.ll_setting_user_info)
    LinearLayout ll_setting_user_info;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        super.initView();

        // The info request is asynchronous, so xmzUiShow always runs before initUI. That lets
        // initUI override its defaults, for example making ll_my_fmft visible again.
        initSettingData();
        xmzUiShow();
    }

    /**
     * Per-build layout tweaks chosen by comparing the app's package name. Exactly one branch runs.
     * Any package that matches none of them gets the final else branch.
     */
    private void xmzUiShow() {
        // Hidden for every build at this point. Only initUI shows it again, for the first package
        // pair and only when FQQ has 15 or 18 characters.
        ll_my_fmft.setVisibility(View.GONE);
        if (getActivity().getPackageName().equals("com.gartanor.xmzshop") || getActivity().getPackageName().equals("com.gartanor.xmztestshop")) {
            tvMySign.setVisibility(View.GONE);
            rl_complate.setVisibility(View.INVISIBLE);
            ll_company_pay.setVisibility(View.GONE);
            llMyCredit2.setVisibility(View.GONE);
        } else if (getActivity().getPackageName().equals("com.gartanor.pdhshop")) {

        } else if (getActivity().getPackageName().equals("com.gartanor.hwshop")) {
            tvMySign.setVisibility(View.GONE);
            rl_complate.setVisibility(View.VISIBLE);
            ll_company_pay.setVisibility(View.VISIBLE);
            tvMySignDay.setVisibility(View.GONE);
            rlMyLevel.setVisibility(View.INVISIBLE);
        } else if (getActivity().getPackageName().equals("com.gartanor.bcmyshop")) {
            llMyCompany.setVisibility(View.GONE);
            ll_company_finance.setVisibility(View.GONE);
        } else if (getActivity().getPackageName().equals("com.gartanor.sanlidashop")) {
            // Removing the level click listener here works together with initUI, which skips
            // attaching that listener for this same package.
            tvMyLevel.setOnClickListener(null);
            tv_my_Referral.setText("我的返利");
        } else if (getActivity().getPackageName().equals("com.gartanor.syflspshop")) {
            tvMyLevel.setOnClickListener(null);
            llMyCredit2.setVisibility(View.GONE);
            llMyBb.setVisibility(View.GONE);
            llMyCoupon.setVisibility(View.GONE);
            llAfterSale.setVisibility(View.GONE);
            ll_setting_OpenReferral.setVisibility(View.GONE);
            ll_my_favorite.setVisibility(View.GONE);//我的收藏
            tvMySign.setVisibility(View.GONE);
            tvMySignDay.setVisibility(View.GONE);
            tv_my_company_title.setText("个人信息");
        } else {
            tvMySign.setVisibility(View.VISIBLE);
            rl_complate.setVisibility(View.VISIBLE);
            ll_company_pay.setVisibility(View.VISIBLE);
        }


        // A configured virtual coin name replaces the default row label. An empty preference keeps
        // the built-in label.
        String virtualCoinName = PreferencesConfig.VirtualCoinName.get();
        if (StringUtil.isNull(virtualCoinName)) {
            tv_mybb_item_name.setText("我的B币");
        } else {
            tv_mybb_item_name.setText("" + virtualCoinName);
        }

        tv_my_usernmae.setText(StringUtil.getSafeTxt(PreferencesConfig.LOGIN_USER.get()));

    }

    /**
     * The stored FPassword value is sent as the "uid" parameter of every request in this class.
     * When it is empty, the user is sent to LoginActivity with a toast and no request is made.
     * This fragment is not closed.
     */
    protected void initSettingData() {
        if (StringUtil.isNull(PreferencesConfig.FPassword.get())) {
            ToastUtils.showShort("获取用户信息出错");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            getMyAccountMessage();
        }
    }

    /**
     * Only delegates. Refreshing when the fragment becomes visible is handled in onShow.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Re-fetches on every show so that counts and sign-in state stay current after returning
        // from the web pages opened below.
        getMyAccountMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also re-fetches on resume. Both this and onShow may fire, which simply runs initUI twice
        // with fresh data.
        getMyAccountMessage();
    }

    //个人信息

    private void getMyAccountMessage() {
        // URL type 2 is also used by requestFmftUrl. mySign leaves the type unset.
        HttpUtils httpUtils = new HttpUtils(getActivity());
        httpUtils.setUrlType(2);
        // Only onSuccess is overridden, so network and data failures fall to CallBack's default
        // handling and the screen keeps its previous values.
        httpUtils.param("action", "getCustInfo").param("uid", PreferencesConfig.FPassword.get()).post(new CallBack<NetResponse<SettingBean>>() {
            @Override
            public void onSuccess(NetResponse<SettingBean> settingBeanNetResponse) {
                initUI(settingBeanNetResponse.FObject);
            }
        });
    }

    /**
     * Filled by initUI from FMobile, or "" when that is missing, and read by callPhone. It holds
     * no value until the first successful info response.
     */
    private String companyPhone;

    /**
     * Maps the first row of the response table onto the views. With no bean or no table, the else
     * branch clears web cookies and the app's login info instead, without navigating anywhere.
     */
    private void initUI(SettingBean settingBean) {
        if (settingBean != null && StringUtil.isNotNull(settingBean.getTable())) {
            if (tvMyRealname == null) {
                return;
            }
            // Only the first table row is used. Any further rows are ignored.
            final SettingBean.TableBean tableBean = settingBean.getTable().get(0);

            if (getActivity().getPackageName().equals("com.gartanor.xmzshop") || getActivity().getPackageName().equals("com.gartanor.xmztestshop")) {
                // The row is shown only for a non-empty FQQ of exactly 15 or 18 characters. For
                // example, a 16-character value hides it.
                if (StringUtil.isNotNull(tableBean.getFQQ()) && (tableBean.getFQQ().length() == 18 || tableBean.getFQQ().length() == 15)) {
                    ll_my_fmft.setVisibility(View.VISIBLE);
                } else {
                    ll_my_fmft.setVisibility(View.GONE);
                }
            }
            tvMyRealname.setText(StringUtil.isNotNull(tableBean.getFRealName()) ? tableBean.getFRealName() : "");
            tvMyLevel.setText(StringUtil.isNotNull(tableBean.getFGradeName()) ? tableBean.getFGradeName() : "");
            // The sign date is left untouched when FSignEndDate is empty.
            if (StringUtil.isNotNull(tableBean.getFSignEndDate())) {
                try {

                    // Shows only the first 10 characters. A shorter value such as "abc" (3
                    // characters) makes substring throw, and the catch below then blanks the text.
                    tvMySignDay.setText("" + tableBean.getFSignEndDate().substring(0, 10));
                } catch (Exception e) {
                    e.printStackTrace();

                    tvMySignDay.setText("");
                }
            }
            // Counter mapping: OrderNum1 is unpaid, OrderNum3 is not yet sent, OrderNum4 is not
            // yet received and OrderNum5 is complete. OrderNum2 is not read here.
            tvMyOrderNoPay.setText(StringUtil.isNotNull(tableBean.getOrderNum1()) ? tableBean.getOrderNum1() : "");
            tvMyOrderNoSend.setText(StringUtil.isNotNull(tableBean.getOrderNum3()) ? tableBean.getOrderNum3() : "");
            tvMyOrderNoReceived.setText(StringUtil.isNotNull(tableBean.getOrderNum4()) ? tableBean.getOrderNum4() : "");
            tvMyOrderComplete.setText(StringUtil.isNotNull(tableBean.getOrderNum5()) ? tableBean.getOrderNum5() : "");
            // Missing points or coupon counts are shown as zero with the same unit suffix, so the
            // label keeps its shape.
            tvMyPointsCredit.setText(StringUtil.isNotNull(tableBean.getFPoints()) ? tableBean.getFPoints() + "个" : "0个");
            tvMyOupon.setText(StringUtil.isNotNull(tableBean.getCouponsNumfrom()) ? tableBean.getCouponsNumfrom() + "张优惠券可用" : "0张优惠券可用");
            String fVirtualCoin = tableBean.getFVirtualCoin();
            tvMyBb.setText(StringUtil.isNull(fVirtualCoin) ? "" : fVirtualCoin);
            // The badge shows only for counts above zero. For example, "0" gives GONE and "2"
            // gives VISIBLE.
            if (StringUtil.isNotNull(tableBean.getOrderNum1()) && Integer.parseInt(tableBean.getOrderNum1()) > 0) {
                tvMyOrderNoPay.setVisibility(View.VISIBLE);
            } else {
                tvMyOrderNoPay.setVisibility(View.GONE);
            }
            if (StringUtil.isNotNull(tableBean.getOrderNum3()) && Integer.parseInt(tableBean.getOrderNum3()) > 0) {
                tvMyOrderNoSend.setVisibility(View.VISIBLE);
            } else {
                tvMyOrderNoSend.setVisibility(View.GONE);
            }
            if (StringUtil.isNotNull(tableBean.getOrderNum4()) && Integer.parseInt(tableBean.getOrderNum4()) > 0) {
                tvMyOrderNoReceived.setVisibility(View.VISIBLE);
            } else {
                tvMyOrderNoReceived.setVisibility(View.GONE);
            }
            if (StringUtil.isNotNull(tableBean.getOrderNum5()) && Integer.parseInt(tableBean.getOrderNum5()) > 0) {
                tvMyOrderComplete.setVisibility(View.VISIBLE);
            } else {
                tvMyOrderComplete.setVisibility(View.GONE);
            }

            if (StringUtil.isNull(tableBean.getFMobile())) {
                companyPhone = "";
            } else {
                companyPhone = "" + tableBean.getFMobile();
            }
            // Without a picture URL the bundled default header image is loaded. Otherwise the URL
            // is loaded with a rounded error placeholder.
            if (StringUtil.isNull(tableBean.getFPicture())) {
                PhotoHelper.getInstance().loadUrlOrResID(getActivity(), R.drawable.ic_header_img, ivMyImage);
            } else {
                PhotoHelper.getInstance().loadUrlOrPathWithRoundError(getActivity(), tableBean.getFPicture(), ivMyImage);
            }

            // Members of category "1" can tap the level to open the company-info page, matching
            // the company row in onClick. The package excluded here had its listener cleared in
            // xmzUiShow.
            if ("1".equals(tableBean.getFCategory()) && !getActivity().getPackageName().equals("com.gartanor.sanlidashop")) {
                tvMyLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSettingActivity("/WapShop/UpMyCategory.aspx", "公司信息");
                    }
                });
            }

            // For this package only, the referral row follows the server flag IsShowMySplittin,
            // where "1" shows it.
            if (getActivity().getPackageName().equals("com.gartanor.sanlidashop")) {
                if ("1".equals(tableBean.getIsShowMySplittin())) {
                    ll_my_Referral.setVisibility(View.VISIBLE);
                } else {
                    ll_my_Referral.setVisibility(View.GONE);
                }
            }
            // The referral row needs OpenReferral to be neither the text "null" nor "0", and the
            // member's category to appear in AllowReferralMemberCategory. contains is a substring
            // test: for example, "0,1" with category "0" shows the row, while "1" with category
            // "0" hides it.
            if (!PreferencesConfig.OpenReferral.get().equals("null") && !PreferencesConfig.OpenReferral.get().equals("0")) {
                if (PreferencesConfig.AllowReferralMemberCategory.get().contains("1") && "1".equals(tableBean.getFCategory())) {
                    ll_setting_OpenReferral.setVisibility(View.VISIBLE);
                } else if (PreferencesConfig.AllowReferralMemberCategory.get().contains("0") && "0".equals(tableBean.getFCategory())) {
                    ll_setting_OpenReferral.setVisibility(View.VISIBLE);
                } else {
                    ll_setting_OpenReferral.setVisibility(View.GONE);
                }
            } else {
                ll_setting_OpenReferral.setVisibility(View.GONE);
            }
            signInShow(tableBean);

            // Re-applies the stored login name after every refresh, as xmzUiShow did at creation.
            tv_my_usernmae.setText(StringUtil.getSafeTxt(PreferencesConfig.LOGIN_USER.get()));

        } else {
            AgentWebConfig.removeAllCookies();
            AppApplication.getInstance().clearLoginInfo();
        }
    }

    /**
     * Any non-empty FIsSign other than "0" counts as signed in. The click listener is replaced on
     * every refresh, so after a successful sign-in the button switches to the repeat-warning
     * toast.
     */
    private void signInShow(final SettingBean.TableBean tableBean) {
        if (!StringUtil.isNull(tableBean.getFIsSign()) && !tableBean.getFIsSign().equals("0")) {
            tvMySign.setText("已签到");
            tvMySign.setOnClickListener(view -> ToastUtils.showShort("已经签到,请勿重复提交"));
        } else {
            tvMySign.setText("签到");
            tvMySign.setOnClickListener(view -> mySign());
        }
    }

    /**
     * The sign-in button is not in this list. signInShow wires it directly.
     */
    @OnClick({R.id.ll_my_company, R.id.ll_after_sale, R.id.ll_my_delivery_address, R.id.ll_my_coupon, R.id.ll_my_account_safe, R.id.ll_my_contact_us, R.id.ll_my_bb, R.id.ll_my_account, R.id.ll_my_order, R.id.ll_my_credit2, R.id.ll_my_finance, R.id.rb_my_order_no_pay, R.id.rb_my_order_no_send, R.id.rb_my_order_no_received, R.id.rb_my_order_complete, R.id.ll_my_SplittinRule, R.id.ll_my_Referral, R.id.ll_my_favorite, R.id.ll_my_fmft})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_my_fmft:
                // This row gets its URL from the server instead of from a fixed path.
                requestFmftUrl();
                break;
            case R.id.ll_my_favorite:
                openSettingActivity("/wapshop/MyFavorites", "我的收藏");
                break;
            case R.id.ll_my_Referral:
                openSettingActivity("/wapshop/Referral ", "我的奖励");
                break;
            case R.id.ll_my_SplittinRule:
                openSettingActivity("/wapshop/SplittinRule", "我要推广");
                break;
            case R.id.ll_my_account://账号
                openSettingActivity("wapshop/MyAccountSummary", "我的账号");
                break;
            case R.id.ll_my_order://我的订单
                openSettingActivity("wapshop/MemberOrders", "客户订单");
                break;
            case R.id.rb_my_order_no_pay:
                // The status and itemStatus query values are passed unchanged to the web order
                // list as its filter.
                openSettingActivity("wapshop/MemberOrders?status=1", "客户订单");
                break;
            case R.id.rb_my_order_no_send:
                openSettingActivity("wapshop/MemberOrders?status=11&itemStatus=0", "客户订单");
                break;
            case R.id.rb_my_order_no_received:
                openSettingActivity("wapshop/MemberOrders?status=3&itemStatus=0", "客户订单");
                break;
            case R.id.rb_my_order_complete:
                openSettingActivity("wapshop/MemberOrders?status=5", "客户订单");
                break;
            case R.id.ll_my_credit2://我的积分
                openSettingActivity("wapshop/Point", "我的积分");
                break;
            case R.id.ll_my_finance://开票信息
                openSettingActivity("wapshop/UpMyFinanceInfo", "开票信息");
                break;
            case R.id.ll_my_company://公司信息
                openSettingActivity("/WapShop/UpMyCategory.aspx", "公司信息");
                break;
            case R.id.ll_my_contact_us: //拨打电话
                // Dials the phone number stored by the last initUI. Nothing is dialed before a
                // successful info response.
                callPhone();
                break;
            case R.id.ll_my_account_safe: //账户安全
                openSettingActivity("wapshop/AccountManagement", "账户安全");
                break;
            case R.id.ll_my_delivery_address://收货地址
                openSettingActivity("wapshop/ShippingAddresses", "收货地址");
                break;
            case R.id.ll_my_coupon://优惠券
                openSettingActivity("wapshop/MemberCoupons?usedType=1", "我的优惠券");
                break;
            case R.id.ll_my_bb://B币
                openSettingActivity("/wapshop/VirtualCoin", "明细");
                break;
            case R.id.ll_after_sale://售后
                openSettingActivity("/wapshop/AfterSaleOrders", "我的售后");
                break;
        }
    }

    /**
     * Shows a loading dialog that cannot be dismissed by the user, and closes it on success, on
     * request failure and on data failure. The URL returned in FObject is opened as given, without
     * the base address that openSettingActivity adds.
     */
    private void requestFmftUrl() {
        mLoadingView.show();
        mLoadingView.setCancelable(false);
        HttpUtils httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "getfmfturl")
                .param("uid", PreferencesConfig.FPassword.get()).post(new CallBack<NetResponse<String>>() {

            @Override
            public void onSuccess(NetResponse<String> response) {
                Intent intent = new Intent(getActivity(), FmftWebBrowserActivity.class);
                intent.putExtra("pushUrl", response.FObject);
                intent.putExtra("title", "富民富条");
                startActivity(intent);
                mLoadingView.dismiss();
            }

            @Override
            public void onFailure(String strError) {
                mLoadingView.dismiss();
                // The dialog is dismissed first, then the default CallBack error handling still
                // runs.
                super.onFailure(strError);
            }

            @Override
            public void onDataFailure(NetResponse<String> response) {
                mLoadingView.dismiss();
                super.onDataFailure(response);
            }
        });
    }

    /**
     * Without CALL_PHONE permission this only requests it, with request code 1, and returns.
     * Dialing happens on a later tap once the permission is granted.
     */
    private void callPhone() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            if (StringUtil.isNull(companyPhone)) {
                ToastUtils.showShort("联系电话为空");
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + companyPhone));
            getActivity().startActivity(intent);
        }
    }

    /**
     * 签到接口
     */
    private void mySign() {
        // The server message in FErrorMsg is shown as a toast on success. The info is then
        // re-fetched so signInShow can switch the button to its signed-in state.
        HttpUtils httpUtils = new HttpUtils(getActivity());
        httpUtils.param("action", "signin").param("uid", PreferencesConfig.FPassword.get()).post(new CallBack<NetResponse<SignBean>>() {
            @Override
            public void onSuccess(NetResponse<SignBean> response) {
                ToastUtils.showShort(response.FErrorMsg);
                getMyAccountMessage();
            }
        });
    }


    /**
     * With baseUrl true, the fixed base address is put in front of the path. With false, the path
     * is passed as the full URL. WebBrowserActivity receives the result in the "pushUrl" extra and
     * the page title in "title".
     */
    private void openSettingActivity(String path, String title, boolean baseUrl) {
        Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
        String pushUrl = path;
        if (baseUrl)
            pushUrl = "https://www.shop.example/" + pushUrl;
        intent.putExtra("pushUrl", pushUrl);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void openSettingActivity(String path, String title) {
        // Every call in this class goes through this overload, so every path here gets the base
        // address.
        openSettingActivity(path, title, true);
    }
}
