/*
 * Fills GoodsSearchActivity's five annotated fields from its view tree and adds debounced click
 * listeners to the sort row and the floating cart button, both forwarding to onViewClicked. The
 * two clickable views are also kept here so unbind can remove their listeners after nulling the
 * activity's fields. Each binding can be unbound once, and a second unbind throws.
 */
package com.gartanor.b2bshop.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.gartanor.b2bshop.framwork.views.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  private View rcvTopSortView;

  private View dragShopcartView;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // rcv_top_sort is needed both as a field and as a click target. A missing view with this id,
    // or one that is not a RecyclerView, throws here.
    view = Utils.findRequiredView(source, R.id.rcv_top_sort, "field 'rcv_top_sort' and method 'onViewClicked'");
    target.rcv_top_sort = Utils.castView(view, R.id.rcv_top_sort, "field 'rcv_top_sort'", RecyclerView.class);
    rcvTopSortView = view;
    // The listener passes the clicked view along, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain field bindings get no listener; the activity's initView gives the list and
    // refresh layout their behaviour.
    target.rcvBottomProduct = Utils.findRequiredViewAsType(source, R.id.rcv_bottom_product, "field 'rcvBottomProduct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.customSearchTabar = Utils.findRequiredViewAsType(source, R.id.custom_search_tabar, "field 'customSearchTabar'", CustomSearchTarbar.class);
    view = Utils.findRequiredView(source, R.id.drag_shopcart, "field 'dragShopcart' and method 'onViewClicked'");
    target.dragShopcart = Utils.castView(view, R.id.drag_shopcart, "field 'dragShopcart'", DragFloatActionButton.class);
    dragShopcartView = view;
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
    GoodsSearchActivity target = this.target;
    // target is cleared before the fields so that a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs refreshLayout is null, which is why the activity's loadFinish checks it
    // before use.
    target.rcv_top_sort = null;
    target.rcvBottomProduct = null;
    target.refreshLayout = null;
    target.customSearchTabar = null;
    target.dragShopcart = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    rcvTopSortView.setOnClickListener(null);
    rcvTopSortView = null;
    dragShopcartView.setOnClickListener(null);
    dragShopcartView = null;
  }
}
