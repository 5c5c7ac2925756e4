/*
 * Connects RegCompanySuccessActivity's annotated fields to the views in its layout and routes taps
 * on the agreement text and the commit button to onViewClicked. The two-argument constructor looks
 * up each id under a root view, checks its type and stores it on the activity. unbind reverses all
 * of this and may run only once.
 */
package com.gartanor.b2bshop.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.plugins.imageSelect.PhotoSelectView;

public class RegCompanySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RegCompanySuccessActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * have been cleared.
   */
  private View tvRegUserAgreementView;

  private View btnRegCompanyCommitView;

  @UiThread
  public RegCompanySuccessActivity_ViewBinding(RegCompanySuccessActivity target) {
    // Uses the window's decor view as the search root, so this works only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegCompanySuccessActivity_ViewBinding(final RegCompanySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.etRegCompanyDuty = Utils.findRequiredViewAsType(source, R.id.et_reg_company_duty, "field 'etRegCompanyDuty'", EditText.class);
    target.etRegCompanyContactMan = Utils.findRequiredViewAsType(source, R.id.et_reg_company_ContactMan, "field 'etRegCompanyContactMan'", EditText.class);
    target.etRegCompanyMail = Utils.findRequiredViewAsType(source, R.id.et_reg_company_mail, "field 'etRegCompanyMail'", EditText.class);
    target.cbRegPersonUserInfo = Utils.findRequiredViewAsType(source, R.id.cb_reg_person_user_info, "field 'cbRegPersonUserInfo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_reg_user_agreement, "field 'tvRegUserAgreement' and method 'onViewClicked'");
    target.tvRegUserAgreement = Utils.castView(view, R.id.tv_reg_user_agreement, "field 'tvRegUserAgreement'", TextView.class);
    tvRegUserAgreementView = view;
    // A debouncing listener ignores further clicks until the main thread has moved on, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg_company_commit, "field 'btnRegCompanyCommit' and method 'onViewClicked'");
    target.btnRegCompanyCommit = Utils.castView(view, R.id.btn_reg_company_commit, "field 'btnRegCompanyCommit'", Button.class);
    btnRegCompanyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The photo picker is bound last and has no click handler here.
    target.reg_photo_select = Utils.findRequiredViewAsType(source, R.id.reg_photo_select, "field 'reg_photo_select'", PhotoSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegCompanySuccessActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegCompanyDuty = null;
    target.etRegCompanyContactMan = null;
    target.etRegCompanyMail = null;
    target.cbRegPersonUserInfo = null;
    target.tvRegUserAgreement = null;
    target.btnRegCompanyCommit = null;
    target.reg_photo_select = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    tvRegUserAgreementView.setOnClickListener(null);
    tvRegUserAgreementView = null;
    btnRegCompanyCommitView.setOnClickListener(null);
    btnRegCompanyCommitView = null;
  }
}
