/*
 * Connects the three view fields of a GoodsThreeListViewBinder.ViewHolder to their layout ids, and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor finds and runs this
 * constructor.
 */
package com.gartanor.b2bshop.app.goods.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class GoodsThreeListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsThreeListViewBinder.ViewHolder target;

  @UiThread
  public GoodsThreeListViewBinder$ViewHolder_ViewBinding(GoodsThreeListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the inflated layout or the view has another type, so layout ids and field types must
    // match.
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
    target.goods_top_classify = Utils.findRequiredViewAsType(source, R.id.goods_top_classify, "field 'goods_top_classify'", LinearLayout.class);
    target.rcvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rcv_goods_detail, "field 'rcvGoodsDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsThreeListViewBinder.ViewHolder target = this.target;
    // Calling unbind a second time finds target null and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassifyName = null;
    target.goods_top_classify = null;
    target.rcvGoodsDetail = null;
  }
}
