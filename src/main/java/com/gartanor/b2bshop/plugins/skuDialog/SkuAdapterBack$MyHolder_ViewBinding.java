/*
 * Binds the holder's single text view by id from its item view and nulls it on unbind. Because
 * target is cleared first, calling unbind a second time throws.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class SkuAdapterBack$MyHolder_ViewBinding implements Unbinder {
  private SkuAdapterBack.MyHolder target;

  @UiThread
  public SkuAdapterBack$MyHolder_ViewBinding(SkuAdapterBack.MyHolder target, View source) {
    this.target = target;

    // Throws if the item layout lacks this id or it is not a TextView.
    target.tv_product_classify = Utils.findRequiredViewAsType(source, R.id.tv_product_classify, "field 'tv_product_classify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuAdapterBack.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_classify = null;
  }
}
