/*
 * Binds the three views of a GoodsTopClassifyAdapter.NormalHolder: the name text, the blue
 * underline image and the item container. Each is looked up by id in the item view and checked for
 * its type. unbind releases all three and may be called only once per binding.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class GoodsTopClassifyAdapter$NormalHolder_ViewBinding implements Unbinder {
  private GoodsTopClassifyAdapter.NormalHolder target;

  @UiThread
  public GoodsTopClassifyAdapter$NormalHolder_ViewBinding(GoodsTopClassifyAdapter.NormalHolder target,
      View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.iv_bootom_blue = Utils.findRequiredViewAsType(source, R.id.iv_bootom_blue, "field 'iv_bootom_blue'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTopClassifyAdapter.NormalHolder target = this.target;
    // A null target means unbind already ran, so the call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.iv_bootom_blue = null;
    target.ll_item = null;
  }
}
