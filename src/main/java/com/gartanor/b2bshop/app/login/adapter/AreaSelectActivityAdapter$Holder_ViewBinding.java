/*
 * Butter Knife view binding for an area list row holder: the constructor finds the region-name
 * TextView in the inflated row and stores it on the holder, and unbind() clears that reference
 * again.
 */
package com.gartanor.b2bshop.app.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class AreaSelectActivityAdapter$Holder_ViewBinding implements Unbinder {
  private AreaSelectActivityAdapter.Holder target;

  @UiThread
  public AreaSelectActivityAdapter$Holder_ViewBinding(AreaSelectActivityAdapter.Holder target,
      View source) {
    this.target = target;

    target.item_client_regionname = Utils.findRequiredViewAsType(source, R.id.item_client_regionname, "field 'item_client_regionname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectActivityAdapter.Holder target = this.target;
    // A second unbind() finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_client_regionname = null;
  }
}
