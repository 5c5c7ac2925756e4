/*
 * Binds the views of one product row to the fields of an IndexProductListAdapter.NormalHolder, and
 * later releases them. The constructor finds each view by id inside the given source view, checks
 * its type, and stores it on the holder. unbind nulls the same fields and can succeed only once
 * per binding.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.ProductEditCountView;

public class IndexProductListAdapter$NormalHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private IndexProductListAdapter.NormalHolder target;

  @UiThread
  public IndexProductListAdapter$NormalHolder_ViewBinding(IndexProductListAdapter.NormalHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source or the view has another
    // type, and the message names the field from the description string. Every layout used for
    // this holder must therefore contain all twelve ids looked up here.
    target.ivItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivItemGoodsImg'", ImageView.class);
    target.tvItemGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvItemGoodsName'", TextView.class);
    target.gvItemGoodsTag = Utils.findRequiredViewAsType(source, R.id.gv_item_goods_tag, "field 'gvItemGoodsTag'", GridView.class);
    target.tvItemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvItemGoodsPrice'", TextView.class);
    target.tv_item_goods_marketprice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_marketprice, "field 'tv_item_goods_marketprice'", TextView.class);
    target.tv_item_goods_unit_count = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_unit_count, "field 'tv_item_goods_unit_count'", TextView.class);
    target.tv_item_goods_saleCounts = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_saleCounts, "field 'tv_item_goods_saleCounts'", TextView.class);
    target.ll_item_goods_saleCounts = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_saleCounts, "field 'll_item_goods_saleCounts'", LinearLayout.class);
    target.viewGoodsCount = Utils.findRequiredViewAsType(source, R.id.view_goods_count, "field 'viewGoodsCount'", ProductEditCountView.class);
    target.view_goods_small_num = Utils.findRequiredViewAsType(source, R.id.view_goods_small_num, "field 'view_goods_small_num'", TextView.class);
    target.tv_goods_des = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tv_goods_des'", TextView.class);
    // This view is looked up without a type check, so only its presence is required.
    target.item_goods_view_bottom = Utils.findRequiredView(source, R.id.item_goods_view_bottom, "field 'item_goods_view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the holder is touched, so any later call
    // hits the null check and throws instead of clearing an already cleared holder.
    IndexProductListAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivItemGoodsImg = null;
    target.tvItemGoodsName = null;
    target.gvItemGoodsTag = null;
    target.tvItemGoodsPrice = null;
    target.tv_item_goods_marketprice = null;
    target.tv_item_goods_unit_count = null;
    target.tv_item_goods_saleCounts = null;
    target.ll_item_goods_saleCounts = null;
    target.viewGoodsCount = null;
    target.view_goods_small_num = null;
    target.tv_goods_des = null;
    target.item_goods_view_bottom = null;
  }
}
