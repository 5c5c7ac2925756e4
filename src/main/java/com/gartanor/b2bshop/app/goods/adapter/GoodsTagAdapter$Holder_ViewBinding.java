/*
 * Finds the tag TextView of a GoodsTagAdapter.Holder by id, assigns it to the holder, and sets it
 * back to null on unbind.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class GoodsTagAdapter$Holder_ViewBinding implements Unbinder {
  private GoodsTagAdapter.Holder target;

  @UiThread
  public GoodsTagAdapter$Holder_ViewBinding(GoodsTagAdapter.Holder target, View source) {
    this.target = target;

    // Throws if no view with that id exists or it is not a TextView, naming the field in the
    // message.
    target.tv_item_goods_tag = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_tag, "field 'tv_item_goods_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTagAdapter.Holder target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_goods_tag = null;
  }
}
