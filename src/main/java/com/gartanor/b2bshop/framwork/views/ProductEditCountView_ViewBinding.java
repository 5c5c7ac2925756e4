/*
 * Connects ProductEditCountView's @BindView fields to views in its inflated layout and routes taps
 * on the minus, plus and classify views to its onViewClicked(View); ButterKnife.bind in the view's
 * initView creates it. A lookup fails with an exception naming the field when an id is missing or
 * has the wrong type. unbind reverses this work and may run only once.
 */
package com.gartanor.b2bshop.framwork.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class ProductEditCountView_ViewBinding implements Unbinder {
  private ProductEditCountView target;

  private View subClickView;
  private View addClickView;
  private View classifyClickView;

  @UiThread
  public ProductEditCountView_ViewBinding(ProductEditCountView target) {
    // The view is its own source, so the ids are searched among its children.
    this(target, target);
  }

  @UiThread
  public ProductEditCountView_ViewBinding(final ProductEditCountView target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ib_view_product_sub, "field 'ibViewProductSub' and method 'onViewClicked'");
    target.ibViewProductSub = Utils.castView(view, R.id.ib_view_product_sub, "field 'ibViewProductSub'", ImageButton.class);
    subClickView = view;
    // Clicks go through ButterKnife's debouncing listener, which passes the tapped view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etViewProductPrice = Utils.findRequiredViewAsType(source, R.id.et_view_product_price, "field 'etViewProductPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_view_product_add, "field 'ibViewProductAdd' and method 'onViewClicked'");
    target.ibViewProductAdd = Utils.castView(view, R.id.ib_view_product_add, "field 'ibViewProductAdd'", ImageButton.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llViewProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_view_product_price, "field 'llViewProductPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view_product_classify, "field 'tvViewProductClassify' and method 'onViewClicked'");
    target.tvViewProductClassify = Utils.castView(view, R.id.tv_view_product_classify, "field 'tvViewProductClassify'", TextView.class);
    classifyClickView = view;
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
    ProductEditCountView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibViewProductSub = null;
    target.etViewProductPrice = null;
    target.ibViewProductAdd = null;
    target.llViewProductPrice = null;
    target.tvViewProductClassify = null;

    // Removing the listeners drops the references that the child views hold back to target.
    subClickView.setOnClickListener(null);
    subClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
  }
}
