/*
 * Butter Knife binding for the company registration fragment: the constructor assigns all ten view
 * fields from the inflated layout and routes clicks on the SMS button, the area text and the next
 * button to onViewClicked. unbind() nulls the fields and detaches the three listeners. The click
 * views are stored separately because unbind() still needs them after the target's fields are
 * cleared.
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

public class RegCompanyFragment_ViewBinding implements Unbinder {
  private RegCompanyFragment target;

  private View btnRegCompanyNextView;

  private View rbSmsLoginGetSmsCodeView;

  private View tvClientSelectAreaView;

  @UiThread
  public RegCompanyFragment_ViewBinding(final RegCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.etRegPersonAccount = Utils.findRequiredViewAsType(source, R.id.et_reg_person_account, "field 'etRegPersonAccount'", EditText.class);
    target.etRegPersonName = Utils.findRequiredViewAsType(source, R.id.et_reg_person_name, "field 'etRegPersonName'", EditText.class);
    target.etRegPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_reg_person_phone, "field 'etRegPersonPhone'", EditText.class);
    target.etRegPersonSms = Utils.findRequiredViewAsType(source, R.id.et_reg_person_sms, "field 'etRegPersonSms'", EditText.class);
    // The SMS button is first looked up untyped so the same View can receive a listener, then cast
    // to the project's CountButton. A missing id or a wrong type fails with the given description.
    view = Utils.findRequiredView(source, R.id.rb_sms_login_getSmsCode, "field 'rbSmsLoginGetSmsCode' and method 'onViewClicked'");
    target.rbSmsLoginGetSmsCode = Utils.castView(view, R.id.rb_sms_login_getSmsCode, "field 'rbSmsLoginGetSmsCode'", CountButton.class);
    rbSmsLoginGetSmsCodeView = view;
    // Each listener captures the final target, and debouncing keeps a fast double tap from calling
    // onViewClicked, and so getSmsCode, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegPersonPw = Utils.findRequiredViewAsType(source, R.id.et_reg_person_pw, "field 'etRegPersonPw'", EditText.class);
    target.etRegPersonPwAgain = Utils.findRequiredViewAsType(source, R.id.et_reg_person_pw_again, "field 'etRegPersonPwAgain'", EditText.class);
    // The area text is clickable; its click opens AreaSelectActivity through the fragment's
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_client_select_area, "field 'tvClientSelectArea' and method 'onViewClicked'");
    target.tvClientSelectArea = Utils.castView(view, R.id.tv_client_select_area, "field 'tvClientSelectArea'", TextView.class);
    tvClientSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegPersonAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_reg_person_address_detail, "field 'etRegPersonAddressDetail'", EditText.class);
    // The next button is bound last; its clicks lead to the fragment's form checks and
    // registration request.
    view = Utils.findRequiredView(source, R.id.btn_reg_company_next, "field 'btnRegCompanyNext' and method 'onViewClicked'");
    target.btnRegCompanyNext = Utils.castView(view, R.id.btn_reg_company_next, "field 'btnRegCompanyNext'", Button.class);
    btnRegCompanyNextView = view;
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
    RegCompanyFragment target = this.target;
    // Throws on a second unbind(), since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegPersonAccount = null;
    target.etRegPersonName = null;
    target.etRegPersonPhone = null;
    target.etRegPersonSms = null;
    target.rbSmsLoginGetSmsCode = null;
    target.etRegPersonPw = null;
    target.etRegPersonPwAgain = null;
    target.tvClientSelectArea = null;
    target.etRegPersonAddressDetail = null;
    target.btnRegCompanyNext = null;

    // Listeners are detached after the fields are nulled; the private view fields still hold the
    // views, which is why those fields exist.
    btnRegCompanyNextView.setOnClickListener(null);
    btnRegCompanyNextView = null;
    rbSmsLoginGetSmsCodeView.setOnClickListener(null);
    rbSmsLoginGetSmsCodeView = null;
    tvClientSelectAreaView.setOnClickListener(null);
    tvClientSelectAreaView = null;
  }
}
