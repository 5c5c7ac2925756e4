/*
 * Connects SMSLoginFragment's view fields and its click handler to a view tree. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it directly into the
 * fragment. It also gives three views a debouncing click listener that forwards to onViewClicked.
 * unbind reverses all of this once: it nulls the fragment's view fields and removes the listeners,
 * and it throws if called a second time.
 */
package com.gartanor.b2bshop.app.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CountButton;

public class SMSLoginFragment_ViewBinding implements Unbinder {
    private SMSLoginFragment target;

    /**
     * Kept only so unbind can remove the click listeners; the country row has no matching field in
     * the fragment.
     */
    private View llSmsLoginCountryView;
    private View rbSmsLoginGetSmsCodeView;
    private View btnSmsLoginView;

    @UiThread
    public SMSLoginFragment_ViewBinding(final SMSLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.etSmsLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_sms_login_phone, "field 'etSmsLoginPhone'", EditText.class);
        target.etSmsLoginCode = Utils.findRequiredViewAsType(source, R.id.et_sms_login_code, "field 'etSmsLoginCode'", EditText.class);
        target.tvSmsLoginCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_login_country_code, "field 'tvSmsLoginCountryCode'", TextView.class);
        // Looked up once and used for both the typed field and the click listener.
        view = Utils.findRequiredView(source, R.id.rb_sms_login_getSmsCode, "field 'rbSmsLoginGetSmsCode' and method 'onViewClicked'");
        target.rbSmsLoginGetSmsCode = Utils.castView(view, R.id.rb_sms_login_getSmsCode, "field 'rbSmsLoginGetSmsCode'", CountButton.class);
        rbSmsLoginGetSmsCodeView = view;
        // The debouncing listener ignores further clicks until the main thread runs the reset it
        // posts, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sms_login, "field 'btn_sms_login' and method 'onViewClicked'");
        target.btn_sms_login = Utils.castView(view, R.id.btn_sms_login, "field 'btn_sms_login'", Button.class);
        btnSmsLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sms_login_country, "method 'onViewClicked'");
        llSmsLoginCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the cleanup makes any later unbind fail the check
        // above.
        this.target = null;

        target.etSmsLoginPhone = null;
        target.etSmsLoginCode = null;
        target.tvSmsLoginCountryCode = null;
        target.rbSmsLoginGetSmsCode = null;
        target.btn_sms_login = null;

        // Each listener captures target, so removing the listeners stops these views from keeping
        // the fragment reachable.
        rbSmsLoginGetSmsCodeView.setOnClickListener(null);
        rbSmsLoginGetSmsCodeView = null;
        btnSmsLoginView.setOnClickListener(null);
        btnSmsLoginView = null;
        llSmsLoginCountryView.setOnClickListener(null);
        llSmsLoginCountryView = null;
    }
}
