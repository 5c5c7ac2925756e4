/*
 * Connects an ErrorActivity's views to its fields and routes clicks on two of them to the
 * activity's onViewClicked, then undoes all of this in unbind. The binding keeps its own
 * references to the two clickable views so that unbind can detach their listeners after the
 * activity's fields are cleared. Each binding can be unbound once; a second call throws.
 */
package com.gartanor.b2bshop.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.RoundTextView;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  private View tvLoadingErrorCodeView;

  private View tvLoadingReferView;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // quoted field in the message.
    target.ivLoadingShow = Utils.findRequiredViewAsType(source, R.id.iv_loading_show, "field 'ivLoadingShow'", ImageView.class);
    target.tvLoadingState = Utils.findRequiredViewAsType(source, R.id.tv_loading_state, "field 'tvLoadingState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loading_error_code, "field 'tv_loading_error_code' and method 'onViewClicked'");
    target.tv_loading_error_code = Utils.castView(view, R.id.tv_loading_error_code, "field 'tv_loading_error_code'", TextView.class);
    tvLoadingErrorCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before the first
    // has been handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_loading_refer, "field 'tvLoadingRefer' and method 'onViewClicked'");
    target.tvLoadingRefer = Utils.castView(view, R.id.tv_loading_refer, "field 'tvLoadingRefer'", RoundTextView.class);
    tvLoadingReferView = view;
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
    ErrorActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoadingShow = null;
    target.tvLoadingState = null;
    target.tv_loading_error_code = null;
    target.tvLoadingRefer = null;

    // The anonymous listeners capture the activity, so removing them stops a lingering view from
    // calling into it after unbind.
    tvLoadingErrorCodeView.setOnClickListener(null);
    tvLoadingErrorCodeView = null;
    tvLoadingReferView.setOnClickListener(null);
    tvLoadingReferView = null;
  }
}
