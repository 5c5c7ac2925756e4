/*
 * Connects RegistActivity's annotated fields to its layout views and routes taps on both
 * registration tabs to onViewClicked. Each tab's view is kept so unbind can remove its listener
 * and clear the activity's fields. unbind may run only once.
 */
package com.gartanor.b2bshop.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Kept only so unbind can detach the person tab's listener.
   */
  private View rbRegPersonView;

  private View rbRegCompanyView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id, and the cast
    // on the next line throws if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_reg_person, "field 'rbRegPerson' and method 'onViewClicked'");
    target.rbRegPerson = Utils.castView(view, R.id.rb_reg_person, "field 'rbRegPerson'", RadioButton.class);
    rbRegPersonView = view;
    // Debounced, so a rapid double tap does not run two fragment transactions back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reg_company, "field 'rbRegCompany' and method 'onViewClicked'");
    target.rbRegCompany = Utils.castView(view, R.id.rb_reg_company, "field 'rbRegCompany'", RadioButton.class);
    rbRegCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container and tab group have no click handlers and are only looked up and stored.
    target.rlRegFragment = Utils.findRequiredViewAsType(source, R.id.rl_reg_fragment, "field 'rlRegFragment'", RelativeLayout.class);
    target.rg_regist_tab = Utils.findRequiredViewAsType(source, R.id.rg_regist_tab, "field 'rg_regist_tab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRegPerson = null;
    target.rbRegCompany = null;
    target.rlRegFragment = null;
    target.rg_regist_tab = null;

    // Detaching the listeners stops the tabs from keeping the activity reachable after unbind.
    rbRegPersonView.setOnClickListener(null);
    rbRegPersonView = null;
    rbRegCompanyView.setOnClickListener(null);
    rbRegCompanyView = null;
  }
}
