/*
 * Wires ProductSortView's label and image fields and forwards debounced taps on the ll_view_sort
 * container to its no-argument onViewClicked. The container is kept only here, not on the view, so
 * unbind can clear its listener. unbind clears the fields and listener and throws if it is called
 * a second time.
 */
package com.gartanor.b2bshop.framwork.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class ProductSortView_ViewBinding implements Unbinder {
  private ProductSortView target;

  private View sortLayoutView;

  @UiThread
  public ProductSortView_ViewBinding(ProductSortView target) {
    this(target, target);
  }

  @UiThread
  public ProductSortView_ViewBinding(final ProductSortView target, View source) {
    this.target = target;

    View view;
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.ivItemBg = Utils.findRequiredViewAsType(source, R.id.iv_item_bg, "field 'ivItemBg'", ImageView.class);
    // The container is looked up only to attach the click listener; no field on the view receives
    // it.
    view = Utils.findRequiredView(source, R.id.ll_view_sort, "method 'onViewClicked'");
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSortView target = this.target;
    // target is nulled on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemContent = null;
    target.ivItemBg = null;

    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
