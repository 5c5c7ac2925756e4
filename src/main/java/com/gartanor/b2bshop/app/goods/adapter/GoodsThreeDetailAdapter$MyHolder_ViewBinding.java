/*
 * Attaches the icon ImageView and name TextView of a GoodsThreeDetailAdapter.MyHolder, found by id
 * in the item view. unbind nulls both fields so the holder stops referring to them.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class GoodsThreeDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsThreeDetailAdapter.MyHolder target;

  @UiThread
  public GoodsThreeDetailAdapter$MyHolder_ViewBinding(GoodsThreeDetailAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsThreeDetailAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.ivMenu = null;
    target.tvMenu = null;
  }
}
