/*
 * Login form fragment: it reads the account and password fields and hands them to the hosting
 * LoginActivity's login method. Two text links open registration or password recovery, and they
 * are shown only when the stored registration flag allows it. Its Butter Knife binding class wires
 * the views and clicks, and initView sets link visibility from PreferencesConfig. setListener lets
 * the keyboard's Go action on the password field take the same path as the login button.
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
import com.gartanor.b2bshop.app.login.RegistActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

public class NormalLoginFragment extends BaseFragment {

    @BindView(R.id.et_login_pw)
    EditText et_login_pw;
    @BindView(R.id.et_login_user)
    EditText et_login_user;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_login_reg)
    TextView tvLoginReg;
    @BindView(R.id.tv_login_forgetpassword)
    TextView tvLoginForgetpassword;

    /**
     * Creates the fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static NormalLoginFragment newInstance() {
        NormalLoginFragment fragment = new NormalLoginFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_normal_login;
    }

    @Override
    public void initView() {
        super.initView();
        String IS_CAN_REG = PreferencesConfig.IS_CAN_REG.get();
        // Any stored value other than "0" shows both the registration and forgot-password links;
        // exactly "0" hides both and removes their space from the layout.
        if (!IS_CAN_REG.equals("0")) {
            tvLoginReg.setVisibility(View.VISIBLE);
            tvLoginForgetpassword.setVisibility(View.VISIBLE);
        } else {
            tvLoginReg.setVisibility(View.GONE);
            tvLoginForgetpassword.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_login_reg, R.id.tv_login_forgetpassword})
    public void onViewClicked(View view) {
        // One intent to the in-app web browser is built for every click, but only the web
        // registration branch and the forgot-password branch use it, passing the page address
        // under the "pushUrl" extra.
        Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
        switch (view.getId()) {
            case R.id.btn_login:
                // Both inputs are trimmed before being passed on, so leading or trailing spaces
                // never reach login.
                String strAccount = et_login_user.getText().toString().trim();
                String strPWD = et_login_pw.getText().toString().trim();
                ((LoginActivity) getActivity()).login(strAccount, strPWD);
                break;
            case R.id.tv_login_reg:
                String appPackageName = getActivity().getPackageName();
                // Registration goes to a web page when the running app's package name equals this
                // literal, and to the native RegistActivity otherwise. Both are started from the
                // activity with request code 1, so the result is delivered to the activity's
                // onActivityResult.
                if ("com.gartanor.hcycshop".equals(appPackageName)) {
                    intent.putExtra("pushUrl", "https://shop.example/WapShop/Login?isreg=1");
                    getActivity().startActivityForResult(intent, 1);
                } else {
                    Intent registIntent = new Intent(getActivity(), RegistActivity.class);
                    getActivity().startActivityForResult(registIntent, 1);
                }
                break;
            case R.id.tv_login_forgetpassword:
                intent.putExtra("pushUrl", "https://shop.example/Wapshop/ForgetPassword");
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        et_login_pw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action is consumed: the keyboard is hidden and the login button's
                // click is simulated, so the same handler as a tap runs. Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) et_login_pw.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    btn_login.performClick();
                    return true;
                }
                return false;
            }
        });
    }

}
