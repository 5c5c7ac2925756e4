/*
 * Lets a user sign in with a phone number and an SMS code. Clicks on the country row, the get-code
 * button and the login button all reach onViewClicked, which runs a validate-then-request method
 * for each. Getting a code checks the phone, starts the CountButton countdown and sends action
 * sendLoginVerifyCode; a failed send resets the button. Logging in checks phone and code, sends
 * action phonelogin and passes the returned FObject to LoginActivity.loginSuccess. Keyboard Done
 * on the phone field moves to the code field, and Done on the code field clicks the login button.
 */
package com.gartanor.b2bshop.app.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.login.model.LoginBean;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.CountButton;
import com.gartanor.b2bshop.plugins.phonecode.CountryActivity;

public class SMSLoginFragment extends BaseFragment {
    @BindView(R.id.et_sms_login_phone)
    EditText etSmsLoginPhone;
    @BindView(R.id.et_sms_login_code)
    EditText etSmsLoginCode;
    @BindView(R.id.tv_sms_login_country_code)
    TextView tvSmsLoginCountryCode;
    /**
     * getSmsCode calls start() on this button before its request is sent, and the failure callback
     * calls setNormalUI(); these are the only two calls made on it here.
     */
    @BindView(R.id.rb_sms_login_getSmsCode)
    CountButton rbSmsLoginGetSmsCode;
    /**
     * Kept as a field so the code field's Done action can call performClick and reach smsLogin
     * through the same click handler.
     */
    @BindView(R.id.btn_sms_login)
    Button btn_sms_login;

    /**
     * Android re-creates fragments through this constructor, for example after a configuration
     * change, so it must stay public and take no arguments.
     */
    public SMSLoginFragment() {
        // Required empty public constructor
    }

    public static SMSLoginFragment newInstance(String param1, String param2) {
        SMSLoginFragment fragment = new SMSLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_smslogin;
    }


    /**
     * One handler serves three ids, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_sms_login_country, R.id.rb_sms_login_getSmsCode, R.id.btn_sms_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sms_login_country:
                goSelectCountryAcitivty();
                break;
            case R.id.rb_sms_login_getSmsCode:
                getSmsCode();
                break;
            case R.id.btn_sms_login:
                smsLogin();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast shows: a
     * 10-character phone is reported even when the code is also empty. Only the length is tested,
     * so any 11 characters pass the phone check. Nothing is sent until both checks pass.
     */
    private void smsLogin() {
        String phone = etSmsLoginPhone.getText().toString();
        String code = etSmsLoginCode.getText().toString();
        if (StringUtil.isNull(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (StringUtil.isNull(code)) {
            ToastUtils.showShort("请填写验证码");
            return;
        }
        requestSmsLogin(phone, code);
    }

    /**
     * Uses the same 11-character rule as smsLogin. The countdown starts before the request goes
     * out, and only onFailure resets it, so a successful send leaves it running.
     */
    private void getSmsCode() {
        String phone = etSmsLoginPhone.getText().toString();
        if (StringUtil.isNotNull(phone) && phone.length() == 11) {
            rbSmsLoginGetSmsCode.start();
            requestSmsCode(phone);
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }

    }

    /**
     * The activity starts CountryActivity, not the fragment, so the result for request code 12
     * reaches the activity's onActivityResult rather than this fragment's. setCountryCode is the
     * public way to show the chosen value.
     */
    private void goSelectCountryAcitivty() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CountryActivity.class);
        getActivity().startActivityForResult(intent, 12);
    }

    private void requestSmsCode(String phone) {
        mLoadingView.show("获取验证码中,请稍后!");
        HttpUtils httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "sendLoginVerifyCode").param("phone", phone).get(new CallBack<NetResponse<String>>() {
            @Override
            public void onSuccess(NetResponse<String> response) {
                mLoadingView.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mLoadingView.dismiss();
                // Undoes the start() from getSmsCode, so the button leaves its countdown state
                // after a failed send.
                rbSmsLoginGetSmsCode.setNormalUI();
            }
        });
    }

    /**
     * String concatenation turns a null argument into the text "null" instead of throwing.
     */
    public void setCountryCode(String countryCode) {
        tvSmsLoginCountryCode.setText("" + countryCode);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends phone and code as GET parameters with action phonelogin. On failure the input fields
     * keep their text, so the user can retry without retyping.
     */
    private void requestSmsLogin(String account, String code) {
        mLoadingView.show("登录中,请稍后!");
        HttpUtils httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "phonelogin").param("phone", account).param("code", code).get(new CallBack<NetResponse<LoginBean>>() {
            @Override
            public void onSuccess(NetResponse<LoginBean> response) {
                // The cast requires the host activity to be LoginActivity; any other host throws
                // ClassCastException here. FObject is passed on without a null check.
                mLoadingView.dismiss();
                ((LoginActivity) getActivity()).loginSuccess(response.FObject);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mLoadingView.dismiss();
            }
        });
    }

    /**
     * Calls the base hook first, then adds editor-action listeners to both fields. Each listener
     * returns true only for IME_ACTION_DONE, which consumes the action; any other action returns
     * false and gets the default handling.
     */
    @Override
    protected void setListener() {
        super.setListener();
        etSmsLoginPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Hide the keyboard and move on to the code field
                    InputMethodManager imm = (InputMethodManager) etSmsLoginPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    etSmsLoginCode.requestFocus();
                    return true;
                }
                return false;
            }
        });
        etSmsLoginCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Hide the keyboard and submit the login
                    InputMethodManager imm = (InputMethodManager) etSmsLoginCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // performClick goes through the bound listener to onViewClicked and then
                    // smsLogin, so the same validation runs as for a tap.
                    btn_sms_login.performClick();
                    return true;
                }
                return false;
            }
        });
    }

}
