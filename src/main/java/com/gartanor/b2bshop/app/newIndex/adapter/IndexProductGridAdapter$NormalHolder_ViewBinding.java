/*
 * Binds the six views of IndexProductGridAdapter.NormalHolder and clears them again on unbind.
 * ButterKnife.bind in the NormalHolder constructor reaches this class, and the constructor here
 * finds each view by id and casts it, throwing if a view is missing or of another type. The count
 * view is a ProductEditCountView stored under the id tv_item_goods_saleCounts. unbind may run only
 * once, because it first clears target and a repeat call hits the null check.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.ProductEditCountView;

public class IndexProductGridAdapter$NormalHolder_ViewBinding implements Unbinder {
  private IndexProductGridAdapter.NormalHolder target;

  @UiThread
  public IndexProductGridAdapter$NormalHolder_ViewBinding(IndexProductGridAdapter.NormalHolder target,
      View source) {
    this.target = target;

    target.ivItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivItemGoodsImg'", ImageView.class);
    target.tvItemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvItemGoodsName'", TextView.class);
    target.gvItemGoodsTag = Utils.findRequiredViewAsType(source, R.id.gv_item_goods_tag, "field 'gvItemGoodsTag'", GridView.class);
    target.tvItemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvItemGoodsPrice'", TextView.class);
    target.tv_item_goods_marketprice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_marketprice, "field 'tv_item_goods_marketprice'", TextView.class);
    // The view under tv_item_goods_saleCounts must be a ProductEditCountView, or this cast fails
    // when the row is bound.
    target.viewGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_saleCounts, "field 'viewGoodsCount'", ProductEditCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexProductGridAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.ivItemGoodsImg = null;
    target.tvItemGoodsName = null;
    target.gvItemGoodsTag = null;
    target.tvItemGoodsPrice = null;
    target.tv_item_goods_marketprice = null;
    target.viewGoodsCount = null;
  }
}
