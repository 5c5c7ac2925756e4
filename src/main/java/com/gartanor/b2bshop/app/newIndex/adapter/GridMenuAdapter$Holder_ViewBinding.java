/*
 * Binds the three views of a GridMenuAdapter.Holder from an item view and clears them on unbind.
 * The constructor finds each view by id and casts it, throwing if a view is missing or has the
 * wrong type. unbind may be called once per binding; a second call throws.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class GridMenuAdapter$Holder_ViewBinding implements Unbinder {
  private GridMenuAdapter.Holder target;

  @UiThread
  public GridMenuAdapter$Holder_ViewBinding(GridMenuAdapter.Holder target, View source) {
    this.target = target;

    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridMenuAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.ivMenu = null;
    target.tvMenu = null;
    target.ll_view = null;
  }
}
