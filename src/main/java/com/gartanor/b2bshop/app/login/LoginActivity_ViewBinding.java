/*
 * Wires LoginActivity's five view fields to their layout ids and routes taps on the logo and close
 * images to onViewClicked. The two clickable views are also kept in their own fields, so unbind
 * can remove their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.gartanor.b2bshop.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivLoginLogoView;
  private View ivLoginCloseView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a source view, the lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo' and method 'onViewClicked'");
    target.ivLoginLogo = Utils.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    ivLoginLogoView = view;
    // The debouncing listener drops further taps until it is re-enabled after the current one, so
    // rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'iv_login_close' and method 'onViewClicked'");
    target.iv_login_close = Utils.castView(view, R.id.iv_login_close, "field 'iv_login_close'", ImageView.class);
    ivLoginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    // The line under the tabs is bound as a plain View, so no cast is needed.
    target.loginTabBottomView = Utils.findRequiredView(source, R.id.login_tab_bottom_view, "field 'loginTabBottomView'");
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginLogo = null;
    target.iv_login_close = null;
    target.tabMain = null;
    target.loginTabBottomView = null;
    target.vpMain = null;

    // The listeners are removed so these views no longer refer to the activity.
    ivLoginLogoView.setOnClickListener(null);
    ivLoginLogoView = null;
    ivLoginCloseView.setOnClickListener(null);
    ivLoginCloseView = null;
  }
}
