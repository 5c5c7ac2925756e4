/*
 * Looks up the three views of a GoodsLeftClassifyAdapter.MyHolder in an item view by id and stores
 * them in the holder's fields. unbind clears those fields again, and each binding may be unbound
 * only once.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class GoodsLeftClassifyAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsLeftClassifyAdapter.MyHolder target;

  @UiThread
  public GoodsLeftClassifyAdapter$MyHolder_ViewBinding(GoodsLeftClassifyAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.view_bootom = Utils.findRequiredView(source, R.id.view_bootom, "field 'view_bootom'");
    target.ll_itme_bg = Utils.findRequiredViewAsType(source, R.id.ll_itme_bg, "field 'll_itme_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLeftClassifyAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.view_bootom = null;
    target.ll_itme_bg = null;
  }
}
