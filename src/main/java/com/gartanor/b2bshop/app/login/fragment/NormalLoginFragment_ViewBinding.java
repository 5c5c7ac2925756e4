/*
 * Butter Knife binding for the login fragment: the constructor fills the fragment's two EditText
 * fields and three clickable views from the inflated layout, and sends clicks on the login button
 * and both text links to onViewClicked. unbind() nulls those fields and detaches the listeners.
 * The three click views are also kept in private fields so unbind() can remove their listeners.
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

public class NormalLoginFragment_ViewBinding implements Unbinder {
  private NormalLoginFragment target;

  private View btnLoginView;

  private View tvLoginRegView;

  private View tvLoginForgetpasswordView;

  @UiThread
  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    target.et_login_pw = Utils.findRequiredViewAsType(source, R.id.et_login_pw, "field 'et_login_pw'", EditText.class);
    target.et_login_user = Utils.findRequiredViewAsType(source, R.id.et_login_user, "field 'et_login_user'", EditText.class);
    // findRequiredView fails with this description string if the id is missing from the layout.
    // castView then checks the view's type, and the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been let
    // through again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_reg, "field 'tvLoginReg' and method 'onViewClicked'");
    target.tvLoginReg = Utils.castView(view, R.id.tv_login_reg, "field 'tvLoginReg'", TextView.class);
    tvLoginRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgetpassword, "field 'tvLoginForgetpassword' and method 'onViewClicked'");
    target.tvLoginForgetpassword = Utils.castView(view, R.id.tv_login_forgetpassword, "field 'tvLoginForgetpassword'", TextView.class);
    tvLoginForgetpasswordView = view;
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
    NormalLoginFragment target = this.target;
    // A second unbind() throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_pw = null;
    target.et_login_user = null;
    target.btn_login = null;
    target.tvLoginReg = null;
    target.tvLoginForgetpassword = null;

    // Removing the listeners stops the anonymous classes, which capture target, from reaching the
    // fragment after its views are released.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginRegView.setOnClickListener(null);
    tvLoginRegView = null;
    tvLoginForgetpasswordView.setOnClickListener(null);
    tvLoginForgetpasswordView = null;
  }
}
