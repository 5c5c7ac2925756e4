/*
 * Butter Knife binder for GoodsFragment that assigns the six views annotated with @BindView in the
 * fragment from the inflated layout, and clears them again on unbind so the fragment keeps no view
 * references afterwards.
 */
package com.gartanor.b2bshop.app.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvRightProduct = Utils.findRequiredViewAsType(source, R.id.xrcv_right_product, "field 'rcvRightProduct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_goods_cate_state = Utils.findRequiredViewAsType(source, R.id.tv_goods_cate_state, "field 'tv_goods_cate_state'", TextView.class);
    target.customSearchTabar = Utils.findRequiredViewAsType(source, R.id.custom_search_tabar, "field 'customSearchTabar'", CustomSearchTarbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the null checks in loadSuccess and updataUnreadMsg keep late
    // callbacks from touching views that are gone.
    target.rcvTop = null;
    target.rcvLeft = null;
    target.rcvRightProduct = null;
    target.refreshLayout = null;
    target.tv_goods_cate_state = null;
    target.customSearchTabar = null;
  }
}
