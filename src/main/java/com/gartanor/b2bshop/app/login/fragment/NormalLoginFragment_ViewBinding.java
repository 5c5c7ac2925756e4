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

/**
 * Binds the login fragment's views and routes its three clickable views to onViewClicked.
 */
public class NormalLoginFragment_ViewBinding implements Unbinder {
  private NormalLoginFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view2131296309;

  private View view2131296781;

  private View view2131296780;

  @UiThread
  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    target.et_login_pw = Utils.findRequiredViewAsType(source, R.id.et_login_pw, "field 'et_login_pw'", EditText.class);
    target.et_login_user = Utils.findRequiredViewAsType(source, R.id.et_login_user, "field 'et_login_user'", EditText.class);
    // The login button is both a bound field and a click source, so it is looked up once and
    // reused.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296309 = view;
    // Debouncing drops a second tap arriving right after the first, so one tap triggers one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_reg, "field 'tvLoginReg' and method 'onViewClicked'");
    target.tvLoginReg = Utils.castView(view, R.id.tv_login_reg, "field 'tvLoginReg'", TextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgetpassword, "field 'tvLoginForgetpassword' and method 'onViewClicked'");
    target.tvLoginForgetpassword = Utils.castView(view, R.id.tv_login_forgetpassword, "field 'tvLoginForgetpassword'", TextView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalLoginFragment target = this.target;
    // Unbinding twice is an error; each binding may be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_pw = null;
    target.et_login_user = null;
    target.btn_login = null;
    target.tvLoginReg = null;
    target.tvLoginForgetpassword = null;

    // Listeners are detached so the views no longer hold a reference back to the fragment.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
