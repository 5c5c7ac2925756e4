/*
 * Binds MainActivity's four tab RadioButtons, the middle ImageView and the cart badge from a view
 * tree. Each tab gets a click listener that forwards to onViewClicked; unbind clears the fields
 * and listeners again.
 */
package com.gartanor.b2bshop.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View rbIndexView;
  private View rbGoodsView;
  private View rbOrderView;
  private View rbShopcartView;
  private View rbMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rb_index, "field 'mRbIndex' and method 'onViewClicked'");
    target.mRbIndex = Utils.castView(view, R.id.rb_index, "field 'mRbIndex'", RadioButton.class);
    rbIndexView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks on the bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'mRbGoods' and method 'onViewClicked'");
    target.mRbGoods = Utils.castView(view, R.id.rb_goods, "field 'mRbGoods'", RadioButton.class);
    rbGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_order, "field 'mRbOrder' and method 'onViewClicked'");
    // Cast to ImageView because the activity's field is an ImageView.
    target.mRbOrder = Utils.castView(view, R.id.rb_order, "field 'mRbOrder'", ImageView.class);
    rbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shopcart, "field 'mRbShopcart' and method 'onViewClicked'");
    target.mRbShopcart = Utils.castView(view, R.id.rb_shopcart, "field 'mRbShopcart'", RadioButton.class);
    rbShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "field 'mRbMe' and method 'onViewClicked'");
    target.mRbMe = Utils.castView(view, R.id.rb_me, "field 'mRbMe'", RadioButton.class);
    rbMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge is only bound to its field and gets no click listener.
    target.mTvShopcartCount = Utils.findRequiredViewAsType(source, R.id.tv_main_shopcart_count, "field 'mTvShopcartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbIndex = null;
    target.mRbGoods = null;
    target.mRbOrder = null;
    target.mRbShopcart = null;
    target.mRbMe = null;
    target.mTvShopcartCount = null;

    // Removing the listeners drops the views' references to the activity.
    rbIndexView.setOnClickListener(null);
    rbIndexView = null;
    rbGoodsView.setOnClickListener(null);
    rbGoodsView = null;
    rbOrderView.setOnClickListener(null);
    rbOrderView = null;
    rbShopcartView.setOnClickListener(null);
    rbShopcartView = null;
    rbMeView.setOnClickListener(null);
    rbMeView = null;
  }
}
