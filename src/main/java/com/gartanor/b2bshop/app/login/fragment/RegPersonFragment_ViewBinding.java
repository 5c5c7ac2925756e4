/*
 * Wires RegPersonFragment's annotated fields to views found by id under the given root view, and
 * undoes that wiring. The constructor looks up each view with a required lookup that fails if the
 * id is missing or the view has another type. For the four clickable views it also keeps the view
 * and attaches a debouncing listener that forwards to onViewClicked. unbind() may run only once:
 * it nulls the fragment's fields, removes the listeners and drops its own references.
 */
package com.gartanor.b2bshop.app.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CountButton;
import com.gartanor.b2bshop.plugins.imageSelect.PhotoSelectView;

public class RegPersonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private RegPersonFragment target;

  /**
   * These four views are kept only so that unbind() can remove their click listeners.
   */
  private View rbSmsLoginGetSmsCodeView;

  private View tvClientSelectAreaView;

  private View tvRegUserAgreementView;

  private View btnRegCommitView;

  @UiThread
  public RegPersonFragment_ViewBinding(final RegPersonFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, the cast into the fragment's field and
    // the listener setup.
    View view;
    target.etRegPersonAccount = Utils.findRequiredViewAsType(source, R.id.et_reg_person_account, "field 'etRegPersonAccount'", EditText.class);
    target.etRegPersonName = Utils.findRequiredViewAsType(source, R.id.et_reg_person_name, "field 'etRegPersonName'", EditText.class);
    target.etRegPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_reg_person_phone, "field 'etRegPersonPhone'", EditText.class);
    target.etRegPersonSms = Utils.findRequiredViewAsType(source, R.id.et_reg_person_sms, "field 'etRegPersonSms'", EditText.class);
    // The lookup's description names both the field and the method, so an error for a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.rb_sms_login_getSmsCode, "field 'rbSmsLoginGetSmsCode' and method 'onViewClicked'");
    target.rbSmsLoginGetSmsCode = Utils.castView(view, R.id.rb_sms_login_getSmsCode, "field 'rbSmsLoginGetSmsCode'", CountButton.class);
    rbSmsLoginGetSmsCodeView = view;
    // All four listeners call the same onViewClicked, which tells the views apart by their id; the
    // debouncing listener filters out rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegPersonPw = Utils.findRequiredViewAsType(source, R.id.et_reg_person_pw, "field 'etRegPersonPw'", EditText.class);
    target.etRegPersonPwAgain = Utils.findRequiredViewAsType(source, R.id.et_reg_person_pw_again, "field 'etRegPersonPwAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_client_select_area, "field 'tvClientSelectArea' and method 'onViewClicked'");
    target.tvClientSelectArea = Utils.castView(view, R.id.tv_client_select_area, "field 'tvClientSelectArea'", TextView.class);
    tvClientSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_user_agreement, "field 'tv_reg_user_agreement' and method 'onViewClicked'");
    target.tv_reg_user_agreement = Utils.castView(view, R.id.tv_reg_user_agreement, "field 'tv_reg_user_agreement'", TextView.class);
    tvRegUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegPersonAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_reg_person_address_detail, "field 'etRegPersonAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reg_commit, "field 'btnRegCommit' and method 'onViewClicked'");
    target.btnRegCommit = Utils.castView(view, R.id.btn_reg_commit, "field 'btnRegCommit'", Button.class);
    btnRegCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks get a single typed lookup and are not kept in this class.
    target.cb_reg_person_user_info = Utils.findRequiredViewAsType(source, R.id.cb_reg_person_user_info, "field 'cb_reg_person_user_info'", CheckBox.class);
    target.etRegPersonMail = Utils.findRequiredViewAsType(source, R.id.et_reg_person_mail, "field 'etRegPersonMail'", EditText.class);
    target.etRegPersonContactsMan = Utils.findRequiredViewAsType(source, R.id.et_reg_person_contacts_man, "field 'etRegPersonContactsMan'", EditText.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoSelectView.class);
    target.llRegPersonJxfd = Utils.findRequiredViewAsType(source, R.id.ll_reg_person_jxfd, "field 'llRegPersonJxfd'", LinearLayout.class);
    target.ll_reg_person_account = Utils.findRequiredViewAsType(source, R.id.ll_reg_person_account, "field 'll_reg_person_account'", LinearLayout.class);
    target.ll_reg_person_name = Utils.findRequiredViewAsType(source, R.id.ll_reg_person_name, "field 'll_reg_person_name'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the field can be cleared before the fragment's views are
    // released.
    RegPersonFragment target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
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
    target.tv_reg_user_agreement = null;
    target.etRegPersonAddressDetail = null;
    target.btnRegCommit = null;
    target.cb_reg_person_user_info = null;
    target.etRegPersonMail = null;
    target.etRegPersonContactsMan = null;
    target.photoView = null;
    target.llRegPersonJxfd = null;
    target.ll_reg_person_account = null;
    target.ll_reg_person_name = null;

    // Removing the listeners drops their reference to the fragment, so views that outlive this
    // binding no longer keep the fragment reachable.
    rbSmsLoginGetSmsCodeView.setOnClickListener(null);
    rbSmsLoginGetSmsCodeView = null;
    tvClientSelectAreaView.setOnClickListener(null);
    tvClientSelectAreaView = null;
    tvRegUserAgreementView.setOnClickListener(null);
    tvRegUserAgreementView = null;
    btnRegCommitView.setOnClickListener(null);
    btnRegCommitView = null;
  }
}
